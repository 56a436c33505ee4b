/*
 * Holds the fields shared by word items. Each field is open so subclasses can redeclare it with
 * their own Json and Room annotations, and the companion supplies the Int-to-flag conversion that
 * subclass mappers use.
 */
package ua.com.sydetix.data.model.response.content.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Basic class describing objects in a collection of that types
 */
abstract class BaseItemResponse(
    @Json(name = "id") open var id: Int? = null,
    @Json(name = "premium_content") open var premiumContent: Int? = null,
    @Json(name = "sound_file") open var soundFile: String? = null,
    @Json(name = "description_en") open var descriptionEn: String? = null,
    @Json(name = "description_ua") open var descriptionUa: String? = null,
    @Json(name = "context_en") open var contextEn: String? = null,
    @Json(name = "context_ua") open var contextUa: String? = null
) {
    companion object {
        /**
         * Only exactly 1 gives true; null, 0 and 2 all give false.
         */
        fun Int?.toBoolean(): Boolean = this != null && this == 1
    }

    /**
     * Object with [@left] and [@right] descriptions of tag
     */
    @JsonClass(generateAdapter = true)
    data class TagsResponse(
        @Json(name = "left_column") val left: String,
        @Json(name = "right_column") val right: String
    )
}
