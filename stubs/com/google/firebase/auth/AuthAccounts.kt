/*
 * Part of a stand-in for Firebase Authentication, which can't be had here; not the real library.
 * The accounts of the process, kept in memory, and the signed-in one.
 */
package com.google.firebase.auth

import java.util.UUID

internal object AuthAccounts {

    const val EMAIL_PROVIDER = "password"
    const val GOOGLE_PROVIDER = "google.com"
    const val FACEBOOK_PROVIDER = "facebook.com"

    private const val MIN_PASSWORD_LENGTH = 6

    private val emailPattern = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

    /**
     * Keyed by provider and email or token, e.g. "password:ann@example.com".
     */
    private val accounts = HashMap<String, Account>()

    var current: Account? = null

    class Account(val uid: String, var key: String, var email: String?, var password: String?)

    fun isEmail(text: String) = emailPattern.matches(text)

    /**
     * Emails are compared without case; provider tokens as they are.
     */
    fun keyOf(provider: String, id: String): String =
        if (provider == EMAIL_PROVIDER) "$provider:${normalize(id)}" else "$provider:$id"

    fun normalize(email: String) = email.trim().lowercase()

    fun find(key: String): Account? = accounts[key]

    fun exists(account: Account) = accounts[account.key] === account

    /**
     * The uid comes from the key, so the same email or token gets the same uid again.
     */
    fun add(key: String, email: String?, password: String?): Account {
        val uid = UUID.nameUUIDFromBytes(key.toByteArray()).toString().replace("-", "").take(28)
        val account = Account(uid, key, email, password)
        accounts[key] = account
        return account
    }

    fun move(account: Account, key: String) {
        accounts.remove(account.key)
        account.key = key
        accounts[key] = account
    }

    fun remove(account: Account) {
        accounts.remove(account.key)
        if (current === account) {
            current = null
        }
    }

    fun signInWithEmail(email: String, password: String): Account {
        val account = find(keyOf(EMAIL_PROVIDER, email))
            ?: throw FirebaseAuthInvalidUserException("There is no user with this email address.")
        if (account.password != password) {
            throw FirebaseAuthInvalidCredentialsException("The password is invalid.")
        }
        current = account
        return account
    }

    fun checkEmail(email: String) {
        if (!isEmail(email)) {
            throw FirebaseAuthInvalidCredentialsException("The email address is badly formatted.")
        }
    }

    fun checkPassword(password: String) {
        if (password.length < MIN_PASSWORD_LENGTH) {
            throw FirebaseAuthWeakPasswordException(
                "The password is too weak: it needs at least $MIN_PASSWORD_LENGTH characters."
            )
        }
    }

    fun checkFree(email: String) {
        if (find(keyOf(EMAIL_PROVIDER, email)) != null) {
            throw FirebaseAuthUserCollisionException("The email address is already in use by another account.")
        }
    }
}
