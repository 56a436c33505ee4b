/*
 * Builds the country picker list from a raw JSON resource. Moshi parses the resource into Country
 * objects, and each one is paired with the id of a raw resource named after its lowercase code.
 * The list is returned in reverse file order. The adapter is built once per helper instance and
 * reused on each call.
 */
package ua.com.sydetix.speakukrainianandroid.utils

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType
import java.util.Locale
import ua.com.sydetix.speakukrainianandroid.R

class CountryHelper {

    private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val type: ParameterizedType = Types.newParameterizedType(List::class.java, Country::class.java)
    private val adapter: JsonAdapter<List<Country>> = moshi.adapter(type)

    fun getCountryList(context: Context): List<CountryWrapper> {
        // The !! throws if the JSON is the literal null. getIdentifier returns 0 when no resource
        // matches, so img can be 0 for a code that has no file.
        return adapter.fromJson(
                context.resources.openRawResource(R.raw.country_codes).bufferedReader().use { it.readText() }
        )!!
                .map { country ->
                    with(CountryWrapper) {
                        // toEntity is declared inside CountryWrapper's companion, so the with
                        // block is needed to call it. For example, code "UA" is looked up as raw
                        // resource "ua".
                        country.toEntity(
                                context.resources.getIdentifier(
                                        country.code.lowercase(Locale.ROOT),
                                        "raw",
                                        context.packageName
                                )
                        )
                    }
                }.reversed()
    }

    /**
     * Field names map to the JSON keys "name" and "code".
     */
    @JsonClass(generateAdapter = true)
    open class Country(
            @Json(name = "name") open val name: String,
            @Json(name = "code") open val code: String
    )

    /**
     * Overrides name and code so the data class equality and toString include them along with img.
     */
    data class CountryWrapper(
            val img: Int,
            override val name: String,
            override val code: String
    ) : Country(name, code) {

        companion object {

            fun Country.toEntity(
                    img: Int
            ): CountryWrapper =
                    CountryWrapper(
                            img = img,
                            name = name,
                            code = code
                    )
        }
    }
}
