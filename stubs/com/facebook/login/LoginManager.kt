/*
 * Part of a stand-in for the Facebook SDK (login), which can't be had here; not the real library.
 * Login opens no screen: the callback registered on the CallbackManager gets onSuccess at once for
 * one stand-in account, whose token is the system property "stub.facebook.account", by default
 * "facebook-user@example.com". The activity and permissions are ignored.
 */
@file:Suppress("UNUSED_PARAMETER")

package com.facebook.login

import android.app.Activity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginManager private constructor() {

    companion object {
        private const val ACCOUNT_PROPERTY = "stub.facebook.account"
        private const val DEFAULT_ACCOUNT = "facebook-user@example.com"

        private val instance = LoginManager()

        fun getInstance(): LoginManager = instance
    }

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        callbackManager?.loginCallback = callback
    }

    fun logInWithReadPermissions(
        activity: Activity,
        callbackManager: CallbackManager,
        permissions: Collection<String>
    ) {
        val token = System.getProperty(ACCOUNT_PROPERTY, DEFAULT_ACCOUNT)
        callbackManager.loginCallback?.onSuccess(LoginResult(AccessToken(token)))
    }
}
