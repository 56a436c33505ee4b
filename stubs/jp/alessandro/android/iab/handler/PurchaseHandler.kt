/*
 * Part of a stand-in for the in-app billing library, which can't be had here; not the real library.
 * The stand-in starts no purchases, so it never calls this.
 */
package jp.alessandro.android.iab.handler

fun interface PurchaseHandler {
    fun call()
}
