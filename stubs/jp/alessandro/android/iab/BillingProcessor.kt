/*
 * Stand-in for the in-app billing library (jp.alessandro.android.iab), which can't be had here; not
 * the real library. It answers unpaid: no purchases, and a purchase ends unpaid; other arguments are
 * ignored. Only test code may make it paid, by setting BillingProcessor.paid (the app never sets it):
 * then a purchase ends paid for the item asked.
 */
@file:Suppress("UNUSED_PARAMETER")

package jp.alessandro.android.iab

import android.app.Activity
import android.content.Intent
import jp.alessandro.android.iab.handler.PurchaseHandler
import jp.alessandro.android.iab.handler.PurchasesHandler
import jp.alessandro.android.iab.handler.StartActivityHandler

class BillingProcessor(billingContext: BillingContext, private val purchaseHandler: PurchaseHandler) {

    companion object {
        /** Set by test code only: purchases end paid while it is true. */
        @Volatile
        var paid = false
    }

    /**
     * Hands the handler an empty list at once, for every purchase type.
     */
    fun getPurchases(type: PurchaseType, handler: PurchasesHandler) {
        handler.onSuccess(Purchases(emptyList()))
    }

    /**
     * The purchase flow starts at once and its response goes to the processor's PurchaseHandler:
     * unpaid, unless test code has set paid.
     */
    fun startPurchase(
        activity: Activity,
        requestCode: Int,
        itemId: String,
        purchaseType: PurchaseType,
        developerPayload: String?,
        handler: StartActivityHandler
    ) {
        handler.onSuccess()
        purchaseHandler.call(
            if (paid) PurchaseResponse(Purchase(itemId), null)
            else PurchaseResponse(null, BillingException("The purchase was not paid"))
        )
    }

    /**
     * No purchase flow opens a screen of its own, so no result is the processor's.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    fun release() {
    }
}
