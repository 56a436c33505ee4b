package ua.com.sydetix.speakukrainianandroid.app.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * One preferences file for the token, the account, the content times and the subscription flag.
 */
val sharedDi = module {
    single<SharedPreferences> { androidContext().getSharedPreferences("speak_ukrainian", Context.MODE_PRIVATE) }
}
