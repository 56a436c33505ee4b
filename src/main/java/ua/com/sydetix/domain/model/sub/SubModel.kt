/*
 * Immutable record where month and year are nullable, title is required and promo may be omitted.
 */
package ua.com.sydetix.domain.model.sub

data class SubModel(
    val month: String?,
    val year: String?,
    val title: String,
    val promo: String = ""
)
