/*
 * Part of a stand-in for Firebase Authentication, which can't be had here; not the real library.
 * What the providers hand to signInWithCredential and reauthenticate.
 */
package com.google.firebase.auth

class AuthCredential internal constructor(
    internal val provider: String,
    internal val id: String,
    internal val password: String?
)
