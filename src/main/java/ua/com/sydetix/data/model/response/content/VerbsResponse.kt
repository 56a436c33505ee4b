/*
 * Wraps the verbs payload: a BaseResponse whose "data" key holds one DataVerbsDataResponse, which
 * stays null when the key is absent.
 */
package ua.com.sydetix.data.model.response.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ua.com.sydetix.data.model.response.BaseResponse
import ua.com.sydetix.data.model.response.content.data.DataVerbsDataResponse

/**
 * Model of loaded verbs list
 */
@JsonClass(generateAdapter = true)
class VerbsResponse : BaseResponse() {

    @Json(name = "data") var data: DataVerbsDataResponse? = null
}
