/*
 * Moshi models for an auth response whose data block holds the access token, the user profile and
 * two flags, plus a mapper from that user to AccountInfoModel. Every field defaults to null, so
 * missing JSON keys decode as null.
 */
package ua.com.sydetix.data.model.response.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ua.com.sydetix.data.model.response.BaseResponse
import ua.com.sydetix.domain.model.account.AccountInfoModel

@JsonClass(generateAdapter = true)
data class BaseAuthResponse(
    @Json(name = "data") val data: AuthData? = null
) : BaseResponse() {
    @JsonClass(generateAdapter = true)
    data class AuthData(

        @Json(name = "access_token") val accessToken: String? = null,
        @Json(name = "user") val user: BaseAuthUser? = null,
        @Json(name = "hide_gift_code") val hideGiftCode: Boolean? = null,
        @Json(name = "free_use") val freeUse: Boolean? = null,
    ) {
        override fun toString(): String =
            "BaseAuthResponse(accessToken=$accessToken, user=$user, hideGiftCode=$hideGiftCode, freeUse=$freeUse)"

        @JsonClass(generateAdapter = true)
        data class BaseAuthUser(
            @Json(name = "email") val email: String? = null,
            @Json(name = "name") val name: String? = null,
            @Json(name = "country") val country: String? = null,
            @Json(name = "profile_photo_path") val photo: String? = null,
        ) {
            companion object {
                /**
                 * Declared in the companion, so callers need the companion in scope or an import
                 * to call it on a BaseAuthUser. Null strings become empty. A photo containing
                 * ui-avatars.com is kept whole. Any other value is appended to the app host base
                 * address, so "a.jpg" becomes the base plus "a.jpg". For a null photo, the
                 * contains check gives null, not true, so the result is just the base address.
                 */
                fun BaseAuthUser.toEntity() =
                    AccountInfoModel(
                        email = email.orEmpty(),
                        name = name.orEmpty(),
                        country = country.orEmpty(),
                        photo = if (photo?.contains("ui-avatars.com") == true) {
                            photo.orEmpty()
                        } else {
                            "https://app-host.example/".plus(photo.orEmpty())
                        }
                    )
            }
        }
    }

}
