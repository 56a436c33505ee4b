/*
 * Describes an idiom record that Moshi decodes from JSON and Room stores as a row of the ideoms
 * table keyed by id, and converts it to the domain IdeomModel. @Json names map the JSON keys to
 * properties; for example, picture_idiom fills image. The toEntity extension turns the nullable
 * fields into model values: missing texts become empty strings, premiumContent becomes a Boolean,
 * and soundFile and image are each joined to a fixed base URL.
 */
package ua.com.sydetix.data.model.response.content.item

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ua.com.sydetix.data.model.response.content.base.BaseItemResponse
import ua.com.sydetix.domain.model.data.IdeomModel

@Entity(tableName = "ideoms")
@JsonClass(generateAdapter = true)
data class ItemIdeomsResponse(
    @Json(name = "second_description_en")
    var secondDescriptionEn: String? = null,
    @PrimaryKey
    @Json(name = "id")
    override var id: Int? = null,
    @Json(name = "sound_file")
    override var soundFile: String? = null,
    @Json(name = "picture_idiom")
    var image: String? = null,
    @Json(name = "description_en")
    override var descriptionEn: String? = null,
    @Json(name = "description_ua")
    override var descriptionUa: String? = null,
    @Json(name = "context_en")
    override var contextEn: String? = null,
    @Json(name = "context_ua")
    override var contextUa: String? = null,
    @Json(name = "premium_content")
    override var premiumContent: Int? = null
) : BaseItemResponse() {
    companion object {
        /**
         * Callers outside the companion must import this from the companion or call it in the
         * companion's scope. The id must be non-null, because id!! throws NullPointerException
         * otherwise.
         */
        fun ItemIdeomsResponse.toEntity(): IdeomModel {
            return IdeomModel(
                contextEn = contextEn ?: "",
                contextUa = contextUa ?: "",
                id = id!!,
                premiumContent = premiumContent.toBoolean(),
                soundFile = "https://content.example/${soundFile}",
                descriptionEn = descriptionEn ?: "",
                descriptionUa = descriptionUa ?: "",
                secondDescriptionEn = secondDescriptionEn ?: "",
                image = "https://content.example/$image",
            )
        }
    }
}
