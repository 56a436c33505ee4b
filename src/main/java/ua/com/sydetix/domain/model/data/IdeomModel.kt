/*
 * Immutable entry shaped like AdjectiveModel without tags, adding secondDescriptionEn and image;
 * optional fields default to null.
 */
package ua.com.sydetix.domain.model.data

data class IdeomModel(
    val contextEn: String,
    val contextUa: String,
    val id: Int,
    val premiumContent: Boolean? = null,
    val soundFile: String? = null,
    val descriptionEn: String? = null,
    val descriptionUa: String? = null,
    val secondDescriptionEn: String? = null,
    val image: String? = null,
    val isSaved: Boolean = false,
)
