/*
 * Stand-in for Firebase Authentication (FirebaseAuth), which can't be had here; not the real library.
 * Accounts live in memory for the process; every call answers with a finished Task.
 */
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth internal constructor() {

    val currentUser: FirebaseUser?
        get() = synchronized(AuthAccounts) { AuthAccounts.current?.let { FirebaseUser(it) } }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        authTask {
            AuthAccounts.checkEmail(email)
            AuthAccounts.checkPassword(password)
            AuthAccounts.checkFree(email)
            val key = AuthAccounts.keyOf(AuthAccounts.EMAIL_PROVIDER, email)
            val account = AuthAccounts.add(key, AuthAccounts.normalize(email), password)
            AuthAccounts.current = account
            AuthResult(FirebaseUser(account))
        }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        authTask {
            AuthResult(FirebaseUser(AuthAccounts.signInWithEmail(email, password)))
        }

    /**
     * A Google or Facebook credential signs in the account for its token, created on first use;
     * an email credential signs in like signInWithEmailAndPassword.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        authTask {
            val id = credential.id
            if (credential.provider == AuthAccounts.EMAIL_PROVIDER) {
                AuthResult(FirebaseUser(AuthAccounts.signInWithEmail(id, credential.password.orEmpty())))
            } else {
                val key = AuthAccounts.keyOf(credential.provider, id)
                val email = if (AuthAccounts.isEmail(id)) AuthAccounts.normalize(id) else null
                val account = AuthAccounts.find(key) ?: AuthAccounts.add(key, email, null)
                AuthAccounts.current = account
                AuthResult(FirebaseUser(account))
            }
        }

    /**
     * No email is sent; the task only tells whether the address belongs to an account.
     */
    fun sendPasswordResetEmail(email: String): Task<Void> =
        authTask {
            AuthAccounts.find(AuthAccounts.keyOf(AuthAccounts.EMAIL_PROVIDER, email))
                ?: throw FirebaseAuthInvalidUserException("There is no user with this email address.")
            null
        }

    fun signOut() {
        synchronized(AuthAccounts) { AuthAccounts.current = null }
    }
}

/**
 * Runs block on the accounts and wraps its answer, or the auth exception it throws, in a finished
 * Task; a Task<Void> answers null.
 */
internal fun <T> authTask(block: () -> T?): Task<T> =
    try {
        Tasks.forResult(synchronized(AuthAccounts, block))
    } catch (e: FirebaseAuthException) {
        Tasks.forException(e)
    }
