/*
 * Test helpers for the data layer: a NetworkApi whose HTTP calls never leave the process, plus the
 * Robolectric application with a private preferences file and in-memory Room databases built on
 * it. Each request's path is recorded in calls and answered from replies, so a test fills replies
 * before the call and reads calls after it.
 */
package ua.com.sydetix.data

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import androidx.room.RoomDatabase
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ua.com.sydetix.data.service.online.NetworkApi

/** The app's NetworkApi through Retrofit and Moshi as NetworkDi builds it, answered from [replies] by path. */
class TestBackend(val replies: MutableMap<String, String> = mutableMapOf()) {
    /**
     * Request paths in call order, with no leading slash.
     */
    val calls = mutableListOf<String>()

    val api: NetworkApi = Retrofit.Builder()
        .baseUrl("http://backend.test/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val path = chain.request().url.encodedPath.removePrefix("/")
            // Recorded before the lookup, so a path with no reply still shows here even though
            // getValue then throws NoSuchElementException.
            calls += path
            // Every answer is 200 with a JSON body, so error handling for other status codes is
            // never reached through this client.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(replies.getValue(path).toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
        .create(NetworkApi::class.java)
}

fun context(): Context = RuntimeEnvironment.getApplication()

/**
 * Each call opens the same file, so values persist across calls within one test.
 */
fun prefs(): SharedPreferences = context().getSharedPreferences("test", Context.MODE_PRIVATE)

/**
 * Main-thread queries are allowed so tests can query synchronously.
 */
fun <T : RoomDatabase> memoryDb(type: Class<T>): T =
    Room.inMemoryDatabaseBuilder(context(), type).allowMainThreadQueries().build()
