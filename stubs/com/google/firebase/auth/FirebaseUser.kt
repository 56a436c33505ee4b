/*
 * Part of a stand-in for Firebase Authentication, which can't be had here; not the real library.
 * A view of one in-memory account; its calls act on that account.
 */
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseUser internal constructor(private val account: AuthAccounts.Account) {

    val uid: String
        get() = account.uid

    val email: String?
        get() = synchronized(AuthAccounts) { account.email }

    /**
     * Stand-in accounts have no profile, so there is never a name.
     */
    val displayName: String?
        get() = null

    /**
     * Deletes the account and signs it out.
     */
    fun delete(): Task<Void> =
        authTask {
            checkExists()
            AuthAccounts.remove(account)
            null
        }

    /**
     * Succeeds when the credential is this account's own: the same email and its password, or the
     * same provider token.
     */
    fun reauthenticate(credential: AuthCredential): Task<Void> =
        authTask {
            checkExists()
            if (AuthAccounts.keyOf(credential.provider, credential.id) != account.key) {
                throw FirebaseAuthInvalidUserException("The credential does not belong to the signed-in user.")
            }
            if (credential.provider == AuthAccounts.EMAIL_PROVIDER && credential.password != account.password) {
                throw FirebaseAuthInvalidCredentialsException("The password is invalid.")
            }
            null
        }

    fun updateEmail(email: String): Task<Void> =
        authTask {
            checkExists()
            AuthAccounts.checkEmail(email)
            val key = AuthAccounts.keyOf(AuthAccounts.EMAIL_PROVIDER, email)
            if (key != account.key) {
                AuthAccounts.checkFree(email)
                if (account.key.startsWith(AuthAccounts.EMAIL_PROVIDER + ":")) {
                    AuthAccounts.move(account, key)
                }
            }
            account.email = AuthAccounts.normalize(email)
            null
        }

    fun updatePassword(password: String): Task<Void> =
        authTask {
            checkExists()
            AuthAccounts.checkPassword(password)
            account.password = password
            null
        }

    private fun checkExists() {
        if (!AuthAccounts.exists(account)) {
            throw FirebaseAuthInvalidUserException("The user account has been deleted.")
        }
    }
}
