/*
 * Part of a stand-in for Firebase Authentication, which can't be had here; not the real library.
 * The account is named by the id token alone; the access token is ignored.
 */
@file:Suppress("UNUSED_PARAMETER")

package com.google.firebase.auth

object GoogleAuthProvider {

    fun getCredential(idToken: String, accessToken: String?): AuthCredential =
        AuthCredential(AuthAccounts.GOOGLE_PROVIDER, idToken, null)
}
