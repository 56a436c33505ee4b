/*
 * Part of a stand-in for Firebase Authentication, which can't be had here; not the real library.
 */
package com.google.firebase.auth

object EmailAuthProvider {

    fun getCredential(email: String, password: String): AuthCredential =
        AuthCredential(AuthAccounts.EMAIL_PROVIDER, email, password)
}
