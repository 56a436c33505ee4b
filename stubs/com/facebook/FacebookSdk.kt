/*
 * Stand-in for the Facebook SDK, which can't be had here; not the real library. There is nothing
 * to set up: Facebook login answers with one stand-in account (see login/LoginManager.kt).
 */
@file:Suppress("UNUSED_PARAMETER")

package com.facebook

import android.content.Context

object FacebookSdk {

    fun sdkInitialize(applicationContext: Context) {
    }
}
