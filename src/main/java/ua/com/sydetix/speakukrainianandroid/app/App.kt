/*
 * Sets up process-wide services when the Android application starts: Firebase, then the Facebook
 * SDK with app-event activation, then the global Koin dependency container loaded with six
 * definition modules.
 */
package ua.com.sydetix.speakukrainianandroid.app

import android.app.Application
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import ua.com.sydetix.speakukrainianandroid.app.di.dataDi
import ua.com.sydetix.speakukrainianandroid.app.di.databaseDi
import ua.com.sydetix.speakukrainianandroid.app.di.domainDi
import ua.com.sydetix.speakukrainianandroid.app.di.networkDi
import ua.com.sydetix.speakukrainianandroid.app.di.sharedDi
import ua.com.sydetix.speakukrainianandroid.app.di.uiDi

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        initSupport()
        // Global Koin may be started only once per process, and onCreate runs once per process, so
        // the container is created here.
        initKoin()
    }

    private fun initSupport() {
        Firebase.initialize(this)
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
    }

    private fun initKoin() {
        GlobalContext.startKoin {
            // Registers this Application as the Android Context, so module definitions can resolve
            // it through androidContext().
            androidContext(this@App)
            modules(listOf(uiDi, domainDi, sharedDi, dataDi, networkDi, databaseDi))
        }
    }


}
