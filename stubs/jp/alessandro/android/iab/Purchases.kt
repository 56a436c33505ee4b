/*
 * Part of a stand-in for the in-app billing library, which can't be had here; not the real library.
 * The stand-in has no purchases, so `all` is always empty.
 */
package jp.alessandro.android.iab

class Purchases internal constructor(val all: List<Any>)
