/*
 * Adds nothing to BaseResponse, for replies without their own payload.
 */
package ua.com.sydetix.data.model.response.simple

import com.squareup.moshi.JsonClass

import ua.com.sydetix.data.model.response.BaseResponse

@JsonClass(generateAdapter = true)
class SimpleResponse : BaseResponse()
