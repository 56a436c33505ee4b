/*
 * Part of a stand-in for the Facebook SDK, which can't be had here; not the real library.
 * Holds the login callback that LoginManager.registerCallback puts on it.
 */
package com.facebook

import com.facebook.login.LoginResult

class CallbackManager private constructor() {

    internal var loginCallback: FacebookCallback<LoginResult>? = null

    object Factory {
        fun create(): CallbackManager = CallbackManager()
    }
}
