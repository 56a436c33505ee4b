/*
 * Part of a stand-in for the in-app billing library, which can't be had here; not the real library.
 * The stand-in calls it with the response of each purchase it starts.
 */
package jp.alessandro.android.iab.handler

import jp.alessandro.android.iab.PurchaseResponse

fun interface PurchaseHandler {
    fun call(response: PurchaseResponse)
}
