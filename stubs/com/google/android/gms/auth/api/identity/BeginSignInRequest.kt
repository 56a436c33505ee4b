/*
 * Part of a stand-in for Google One Tap sign-in, which can't be had here; not the real library.
 * Of the options, the stand-in client only looks at whether Google id tokens are on; the rest are
 * ignored.
 */
@file:Suppress("UNUSED_PARAMETER")

package com.google.android.gms.auth.api.identity

class BeginSignInRequest private constructor(internal val googleIdTokenSupported: Boolean) {

    companion object {
        fun builder(): Builder = Builder()
    }

    class Builder internal constructor() {
        private var googleIdTokenSupported = false

        fun setPasswordRequestOptions(options: PasswordRequestOptions): Builder = this

        fun setGoogleIdTokenRequestOptions(options: GoogleIdTokenRequestOptions): Builder {
            googleIdTokenSupported = options.supported
            return this
        }

        fun setAutoSelectEnabled(enabled: Boolean): Builder = this

        fun build(): BeginSignInRequest = BeginSignInRequest(googleIdTokenSupported)
    }

    class PasswordRequestOptions private constructor() {

        companion object {
            fun builder(): Builder = Builder()
        }

        class Builder internal constructor() {

            fun setSupported(supported: Boolean): Builder = this

            fun build(): PasswordRequestOptions = PasswordRequestOptions()
        }
    }

    class GoogleIdTokenRequestOptions private constructor(internal val supported: Boolean) {

        companion object {
            fun builder(): Builder = Builder()
        }

        class Builder internal constructor() {
            private var supported = false

            fun setSupported(supported: Boolean): Builder {
                this.supported = supported
                return this
            }

            fun setServerClientId(serverClientId: String): Builder = this

            fun setFilterByAuthorizedAccounts(filterByAuthorizedAccounts: Boolean): Builder = this

            fun build(): GoogleIdTokenRequestOptions = GoogleIdTokenRequestOptions(supported)
        }
    }
}
