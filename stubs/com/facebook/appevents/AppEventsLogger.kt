/*
 * Part of a stand-in for the Facebook SDK (app events), which can't be had here; not the real
 * library. No events are logged.
 */
@file:Suppress("UNUSED_PARAMETER")

package com.facebook.appevents

import android.app.Application

object AppEventsLogger {

    fun activateApp(application: Application) {
    }
}
