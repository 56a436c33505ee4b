/*
 * Builds an OkHttpClient whose only interceptor logs every request and response with headers and
 * full bodies; each call returns a new, uncached client.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object AddLoggingInterceptor {

    fun setLogging(): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)

        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }
}
