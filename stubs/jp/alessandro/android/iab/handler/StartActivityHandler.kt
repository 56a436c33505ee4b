/*
 * Part of a stand-in for the in-app billing library, which can't be had here; not the real library.
 */
package jp.alessandro.android.iab.handler

import jp.alessandro.android.iab.BillingException

interface StartActivityHandler {

    fun onSuccess()

    fun onError(e: BillingException)
}
