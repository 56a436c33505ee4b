/*
 * Part of a stand-in for Firebase Authentication, which can't be had here; not the real library.
 */
package com.google.firebase.auth

object FacebookAuthProvider {

    fun getCredential(accessToken: String): AuthCredential =
        AuthCredential(AuthAccounts.FACEBOOK_PROVIDER, accessToken, null)
}
