/*
 * Moshi-generated adapters parse a subscription response into nullable nested models. Two
 * extension mappers then turn the parsed plan and user into domain models, replacing missing
 * strings with empty ones. The plan mapper also needs the user, because its promotional title
 * comes from the user's first not-bought action code.
 */
package ua.com.sydetix.data.model.response.sub

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ua.com.sydetix.data.model.response.BaseResponse
import ua.com.sydetix.domain.model.account.AccountInfoModel

@JsonClass(generateAdapter = true)
data class SubModel(
    @Json(name = "data")
    var data: Data? = null
) : BaseResponse() {

    /**
     * The message field is read from the wire key spelled "massage", so only that key fills it.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "subscription")
        var subscription: SubscriptionModel? = null,
        @Json(name = "massage")
        var message: Message? = null,
        @Json(name = "user")
        var user: BaseAuthUser? = null
    ) {
        /**
         * Holds the server's error text, read from the "error" key.
         */
        data class Message(
            @Json(name = "error")
            var message: String? = null
        )
    }

    @JsonClass(generateAdapter = true)
    data class SubscriptionModel(
        @Json(name = "id")
        var id: Int? = null,
        @Json(name = "title")
        var title: String? = null,
        @Json(name = "android")
        var android: Android? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class Android(
            @Json(name = "month")
            var month: String? = null,
            @Json(name = "year")
            var year: String? = null
        ) {
            companion object {
                /**
                 * Month and year pass through still nullable. A missing plan title, or a missing
                 * or empty action-code list, gives an empty string in that slot.
                 */
                fun Android.toEntity(sub: SubscriptionModel, user: BaseAuthUser) =
                    ua.com.sydetix.domain.model.sub.SubModel(
                        month, year, sub.title ?: "", user.notBoughtActionCodes?.firstOrNull()?.title ?: ""
                    )
            }
        }
    }


    /**
     * Each mapper reads only the first not-bought action code: its title for the subscription and
     * its code for the account.
     */
    @JsonClass(generateAdapter = true)
    data class BaseAuthUser(
        @Json(name = "email")
        var email: String? = null,
        @Json(name = "name")
        var name: String? = null,
        @Json(name = "country")
        var country: String? = null,
        @Json(name = "profile_photo_path")
        var photo: String? = null,
        @Json(name = "not_bought_action_codes")
        var notBoughtActionCodes: List<ActionCodeModel>? = null,
        @Json(name = "subscribe")
        var subscribe: Subscribe? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class Subscribe(
            @Json(name = "id_app_subscribe")
            var idAppSubscribe: String? = null
        )

        @JsonClass(generateAdapter = true)
        data class ActionCodeModel(
            @Json(name = "code")
            val code: String? = null,
            @Json(name = "title")
            val title: String? = null,
            @Json(name = "id")
            val id: Int? = null
        )

        companion object {
            /**
             * For example, a photo of "img/a.png" becomes the content host followed by
             * "/img/a.png". A null photo gives just the host with a trailing slash. The action
             * code stays null when the list is null or empty.
             */
            fun BaseAuthUser.toEntity() = AccountInfoModel(
                email ?: "",
                name ?: "",
                country ?: "",
                // Generated avatar links are absolute; other paths are relative to the app host
                if (photo?.contains("ui-avatars.com") == true) photo ?: ""
                else "https://content.example/${photo ?: ""}",
                notBoughtActionCodes?.firstOrNull()?.code
            )
        }
    }

}
