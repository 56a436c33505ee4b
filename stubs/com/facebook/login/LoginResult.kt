/*
 * Part of a stand-in for the Facebook SDK (login), which can't be had here; not the real library.
 */
package com.facebook.login

import com.facebook.AccessToken

class LoginResult internal constructor(val accessToken: AccessToken)
