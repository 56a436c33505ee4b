/*
 * Part of a stand-in for Firebase Authentication (its ktx extension), which can't be had here; not
 * the real library.
 */
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAuth()

val Firebase.auth: FirebaseAuth
    get() = instance
