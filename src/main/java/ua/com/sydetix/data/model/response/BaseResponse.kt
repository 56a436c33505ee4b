package ua.com.sydetix.data.model.response

import com.squareup.moshi.Json

/**
 * Fields every backend reply carries: status is "ok" on success, errors holds the messages
 * otherwise.
 */
abstract class BaseResponse {
    @Json(name = "status") var status: String? = null
    @Json(name = "errors") var errors: List<String>? = null
}
