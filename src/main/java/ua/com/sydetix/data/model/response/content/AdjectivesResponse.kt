/*
 * Wraps the adjectives payload: a BaseResponse whose "data" key holds one DataAdjectivesResponse,
 * which stays null when the key is absent.
 */
package ua.com.sydetix.data.model.response.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ua.com.sydetix.data.model.response.BaseResponse
import ua.com.sydetix.data.model.response.content.data.DataAdjectivesResponse

/**
 * Model of loaded adjectives list
 */
@JsonClass(generateAdapter = true)
class AdjectivesResponse : BaseResponse() {
    @Json(name = "data") var data: DataAdjectivesResponse? = null
}
