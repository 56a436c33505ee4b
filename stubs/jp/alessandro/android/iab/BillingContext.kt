/*
 * Part of a stand-in for the in-app billing library, which can't be had here; not the real library.
 * The settings are ignored: the stand-in talks to no billing service.
 */
@file:Suppress("UNUSED_PARAMETER")

package jp.alessandro.android.iab

import android.content.Context
import jp.alessandro.android.iab.logger.SystemLogger

class BillingContext private constructor() {

    class Builder {

        fun setContext(context: Context): Builder = this

        fun setPublicKeyBase64(publicKeyBase64: String): Builder = this

        fun setApiVersion(apiVersion: BillingApi): Builder = this

        fun setLogger(logger: SystemLogger): Builder = this

        fun build(): BillingContext = BillingContext()
    }
}
