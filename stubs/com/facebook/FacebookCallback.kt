/*
 * Part of a stand-in for the Facebook SDK, which can't be had here; not the real library.
 */
package com.facebook

interface FacebookCallback<RESULT> {

    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}
