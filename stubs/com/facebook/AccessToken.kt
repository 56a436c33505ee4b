/*
 * Part of a stand-in for the Facebook SDK, which can't be had here; not the real library.
 */
package com.facebook

class AccessToken internal constructor(val token: String)
