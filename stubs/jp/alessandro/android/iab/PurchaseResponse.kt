/*
 * Part of a stand-in for the in-app billing library, which can't be had here; not the real library.
 */
package jp.alessandro.android.iab

class PurchaseResponse internal constructor(val purchase: Purchase?, val exception: BillingException?) {

    val isSuccess: Boolean
        get() = exception == null
}
