/*
 * Wraps the ideoms payload: a BaseResponse whose "data" key holds one DataIdeomsResponse, which
 * stays null when the key is absent.
 */
package ua.com.sydetix.data.model.response.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ua.com.sydetix.data.model.response.BaseResponse
import ua.com.sydetix.data.model.response.content.data.DataIdeomsResponse

/**
 * Model of loaded ideoms list
 */
@JsonClass(generateAdapter = true)
class IdeomsResponse : BaseResponse() {
    @Json(name = "data") var data: DataIdeomsResponse? = null
}
