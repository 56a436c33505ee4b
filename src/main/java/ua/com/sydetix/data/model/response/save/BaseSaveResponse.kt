/*
 * Models the JSON reply to a save, which Moshi's generated adapters parse into data, then user;
 * toEntity then maps that user into an AccountInfoModel, turning each missing field into an empty
 * string.
 */
package ua.com.sydetix.data.model.response.save

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ua.com.sydetix.data.model.response.BaseResponse
import ua.com.sydetix.domain.model.account.AccountInfoModel

@JsonClass(generateAdapter = true)
data class BaseSaveResponse(
    @Json(name = "data")
    val data: Data? = null
) : BaseResponse() {

    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "user")
        val user: BaseAuthUser? = null
    ) {

        /**
         * Output shows only the user, labelled with the outer class's name.
         */
        override fun toString(): String = "BaseSaveResponse(user=$user)"

        /**
         * Every field is nullable with a null default, so a user object missing any key still
         * parses.
         */
        @JsonClass(generateAdapter = true)
        data class BaseAuthUser(
            @Json(name = "email")
            val email: String? = null,
            @Json(name = "name")
            val name: String? = null,
            @Json(name = "country")
            val country: String? = null,
            @Json(name = "profile_photo_path")
            val photo: String? = null,
        ) {

            /**
             * toEntity is an extension declared in the companion, so code elsewhere must import it
             * from there.
             */
            companion object {

                // Avatar-service links are already absolute; anything else is a path on the app server.
                fun BaseAuthUser.toEntity(): AccountInfoModel = AccountInfoModel(
                    email = this.email ?: "",
                    name = this.name ?: "",
                    country = this.country ?: "",
                    photo = if (this.photo?.contains("ui-avatars.com") == true) this.photo ?: "" else "https://app-server.example/${this.photo ?: ""}"
                )
            }
        }
    }
}
