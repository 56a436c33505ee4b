/*
 * Part of a stand-in for Firebase Authentication, which can't be had here; not the real library.
 * The auth failures the app tells apart; the message says what went wrong.
 */
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(message: String) : FirebaseException(message)

open class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseAuthException(message)

class FirebaseAuthWeakPasswordException(message: String) : FirebaseAuthInvalidCredentialsException(message)

class FirebaseAuthInvalidUserException(message: String) : FirebaseAuthException(message)

class FirebaseAuthUserCollisionException(message: String) : FirebaseAuthException(message)

class FirebaseAuthActionCodeException(message: String) : FirebaseAuthException(message)

class FirebaseAuthEmailException(message: String) : FirebaseAuthException(message)
