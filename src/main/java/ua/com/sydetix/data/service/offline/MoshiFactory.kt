/*
 * Lets Room keep tag lists as JSON text: one shared Moshi instance builds a single list adapter,
 * and the two converters turn column strings into lists and back.
 */
package ua.com.sydetix.data.service.offline

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType
import ua.com.sydetix.data.model.response.content.base.BaseItemResponse

object MoshiFactory {
    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private val type: ParameterizedType = Types.newParameterizedType(List::class.java, BaseItemResponse.TagsResponse::class.java)
    private val adapter: JsonAdapter<List<BaseItemResponse.TagsResponse>> = moshi.adapter<List<BaseItemResponse.TagsResponse>>(type)

    @TypeConverter
    fun jsonToListTags(json: String): List<BaseItemResponse.TagsResponse> {
        // A null list is written as JSON null, and fromJson returns null for that, so it reads
        // back as an empty list.
        return adapter.fromJson(json) ?: emptyList()
    }

    @TypeConverter
    fun tagsToListJson(list: List<BaseItemResponse.TagsResponse>?): String {
        return adapter.toJson(list)
    }
}
