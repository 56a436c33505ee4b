/*
 * Models one adjective as both a Moshi-parsed JSON item and a Room row in table "adjectives" keyed
 * by id. It redeclares all seven inherited fields and adds tags, and toEntity maps it to the
 * domain AdjectiveModel.
 */
package ua.com.sydetix.data.model.response.content.item

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ua.com.sydetix.data.model.response.content.base.BaseItemResponse
import ua.com.sydetix.domain.model.data.AdjectiveModel

/**
 * Adjectives data type response object
 */
@Entity(tableName = "adjectives")
@JsonClass(generateAdapter = true)
data class ItemAdjectivesResponse(
    @PrimaryKey @Json(name = "id") override var id: Int? = null,
    @Json(name = "sound_file") override var soundFile: String? = null,
    @Json(name = "description_en") override var descriptionEn: String? = null,
    @Json(name = "description_ua") override var descriptionUa: String? = null,
    @Json(name = "context_en") override var contextEn: String? = null,
    @Json(name = "context_ua") override var contextUa: String? = null,
    @Json(name = "premium_content") override var premiumContent: Int? = null,
    @Json(name = "tags") var tags: List<TagsResponse>? = null
) : BaseItemResponse() {
    companion object {
        /**
         * The id must be non-null, or the !! throws NullPointerException. premiumContent becomes
         * true only for 1, through the inherited companion's toBoolean. The sound file is appended
         * to a fixed base address, and each tag keeps its left and right text; a null tag list
         * gives an empty one.
         */
        fun ItemAdjectivesResponse.toEntity(): AdjectiveModel =
            AdjectiveModel(
                contextEn = this.contextEn ?: "",
                contextUa = this.contextUa ?: "",
                id = this.id!!,
                premiumContent = this.premiumContent.toBoolean(),
                soundFile = "https://files.example/" + this.soundFile,
                descriptionEn = this.descriptionEn ?: "",
                descriptionUa = this.descriptionUa ?: "",
                tags = this.tags?.map { AdjectiveModel.Tags(it.left, it.right) } ?: emptyList()
            )
    }
}
