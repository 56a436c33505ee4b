/*
 * Request body that a Moshi-generated adapter serialises to JSON with email and password keys.
 */
package ua.com.sydetix.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String,
)
