/*
 * Wires the network layer: a Moshi instance with Kotlin reflection adapters feeds Retrofit's JSON
 * converter, Retrofit is held as one shared single, and every NetworkApi injection calls create on
 * it, building a fresh service proxy.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ua.com.sydetix.data.service.online.NetworkApi

private const val BASE_URL = "https://lessons.example/api/"

val networkDi = module {

    factory { provideConverter() }

    factory { provideModsService(get()) }

    single { provideRetrofit(get()) }

}

fun provideConverter(): Moshi {
    return Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
}

fun provideRetrofit(moshi: Moshi): Retrofit {
    // An unset backend.url property falls back to BASE_URL; Retrofit rejects a base URL whose path
    // does not end in a slash.
    val retrofit: Retrofit.Builder = Retrofit
        .Builder()
        // The backend.url setting points the app at another backend, such as stubs/backend.
        .baseUrl(System.getProperty("backend.url") ?: BASE_URL)
        .client(AddLoggingInterceptor.setLogging())
        .addConverterFactory(MoshiConverterFactory.create(moshi))

    return retrofit.build()
}

fun provideModsService(retrofit: Retrofit): NetworkApi {
    return retrofit.create(NetworkApi::class.java)
}
