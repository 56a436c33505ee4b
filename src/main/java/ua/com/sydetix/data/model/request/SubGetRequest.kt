/*
 * Moshi-serialized request body carrying one nullable action_code field.
 */
package ua.com.sydetix.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubGetRequest(
    @Json(name = "action_code") val actionCode: String?,
)
