/*
 * Part of a stand-in for Firebase Authentication, which can't be had here; not the real library.
 * The answer of a sign-in: the signed-in user.
 */
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
