/*
 * Immutable entry whose contextEn, contextUa and id are required, while the other fields default
 * to null, an empty tag list or unsaved.
 */
package ua.com.sydetix.domain.model.data

data class AdjectiveModel(
    val contextEn: String,
    val contextUa: String,
    val id: Int,
    val premiumContent: Boolean? = null,
    val soundFile: String? = null,
    val descriptionEn: String? = null,
    val descriptionUa: String? = null,
    val tags: List<AdjectiveModel.Tags> = emptyList(),
    val isSaved: Boolean = false,
) {
    /**
     * Each tag pairs a left string with a right string.
     */
    data class Tags(
        val left: String,
        val right: String,
    )
}
