/*
 * Describes a verb record that Moshi decodes from JSON and Room stores in the verbs table keyed by
 * id, and converts it to the domain VerbModel. toEntity replaces missing texts with empty strings,
 * turns premiumContent into a Boolean, joins soundFile to a fixed base URL and copies each tag's
 * left and right values into VerbModel.Tags.
 */
package ua.com.sydetix.data.model.response.content.item

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ua.com.sydetix.data.model.response.content.base.BaseItemResponse
import ua.com.sydetix.domain.model.data.VerbModel

@Entity(tableName = "verbs")
@JsonClass(generateAdapter = true)
data class ItemVerbsResponse(
    @PrimaryKey
    @Json(name = "id")
    override var id: Int? = null,
    @Json(name = "sound_file")
    override var soundFile: String? = null,
    @Json(name = "description_en")
    override var descriptionEn: String? = null,
    @Json(name = "description_ua")
    override var descriptionUa: String? = null,
    @Json(name = "context_en")
    override var contextEn: String? = null,
    @Json(name = "context_ua")
    override var contextUa: String? = null,
    @Json(name = "premium_content")
    override var premiumContent: Int? = null,
    @Json(name = "tags")
    var tags: List<BaseItemResponse.TagsResponse>? = null,
) : BaseItemResponse() {
    companion object {
        fun ItemVerbsResponse.toEntity(): VerbModel {
            // The id must be non-null or id!! throws. A null tags list becomes an empty list, so
            // an absent tags key and an empty array both give a verb with no tags.
            return VerbModel(
                contextEn = contextEn ?: "",
                contextUa = contextUa ?: "",
                descriptionEn = descriptionEn ?: "",
                descriptionUa = descriptionUa ?: "",
                id = id!!,
                premiumContent = premiumContent.toBoolean(),
                soundFile = "https://content.example/${soundFile}",
                tags = tags?.map { VerbModel.Tags(left = it.left, right = it.right) } ?: listOf()
            )
        }
    }
}
