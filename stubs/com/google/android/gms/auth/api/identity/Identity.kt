/*
 * Stand-in for Google One Tap sign-in (play-services-auth, Identity API), which can't be had here;
 * not the real library. It signs in one stand-in account through the app's own result path.
 */
package com.google.android.gms.auth.api.identity

import android.app.Activity

object Identity {

    fun getSignInClient(activity: Activity): SignInClient = SignInClient(activity)
}
