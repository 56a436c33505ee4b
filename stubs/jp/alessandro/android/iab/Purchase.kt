/*
 * Part of a stand-in for the in-app billing library, which can't be had here; not the real library.
 */
package jp.alessandro.android.iab

class Purchase internal constructor(val sku: String)
