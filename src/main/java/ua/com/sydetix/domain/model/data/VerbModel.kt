/*
 * Immutable record of an id with contextEn and contextUa text; every other field defaults to null,
 * an empty list or false.
 */
package ua.com.sydetix.domain.model.data

data class VerbModel(
    val contextEn: String,
    val contextUa: String,
    val id: Int,
    val premiumContent: Boolean? = null,
    val soundFile: String? = null,
    val descriptionEn: String? = null,
    val descriptionUa: String? = null,
    val tags: List<Tags> = emptyList(),
    val isSaved: Boolean = false
) {
    /**
     * Each tag pairs two required strings.
     */
    data class Tags(
        val left: String,
        val right: String
    )
}
