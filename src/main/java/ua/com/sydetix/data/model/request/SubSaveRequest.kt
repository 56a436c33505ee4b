/*
 * Moshi request body with two required string fields, type_subscribe and id_app_subscribe, plus a
 * nullable action_code.
 */
package ua.com.sydetix.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubSaveRequest(
    @Json(name = "type_subscribe") val type_subscribe: String,
    @Json(name = "id_app_subscribe") val id_app_subscribe: String,
    @Json(name = "action_code") val action_code: String?,
)
