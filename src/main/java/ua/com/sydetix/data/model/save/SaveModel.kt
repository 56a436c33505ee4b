package ua.com.sydetix.data.model.save

/**
 * uid defaults to 0 when the caller gives none, so only id and type are required.
 */
data class SaveModel(
    val id: Int,
    val type: Int,
    val uid: Int = 0
)
