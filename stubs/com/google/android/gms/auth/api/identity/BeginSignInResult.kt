/*
 * Part of a stand-in for Google One Tap sign-in, which can't be had here; not the real library.
 */
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent

class BeginSignInResult internal constructor(val pendingIntent: PendingIntent)
