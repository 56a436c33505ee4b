/*
 * Stand-in for the in-app billing library (jp.alessandro.android.iab), which can't be had here; not
 * the real library. It answers unpaid: no purchases, no results of its own; arguments are ignored.
 */
@file:Suppress("UNUSED_PARAMETER")

package jp.alessandro.android.iab

import android.content.Intent
import jp.alessandro.android.iab.handler.PurchaseHandler
import jp.alessandro.android.iab.handler.PurchasesHandler

class BillingProcessor(billingContext: BillingContext, purchaseHandler: PurchaseHandler) {

    /**
     * Hands the handler an empty list at once, for every purchase type.
     */
    fun getPurchases(type: PurchaseType, handler: PurchasesHandler) {
        handler.onSuccess(Purchases(emptyList()))
    }

    /**
     * No purchase flow is ever started, so no result is the processor's.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    fun release() {
    }
}
