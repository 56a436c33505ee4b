/*
 * Models one adjectives collection: the inherited id, title, description and picture fields, plus
 * the "words" array parsed into ItemAdjectivesResponse items.
 */
package ua.com.sydetix.data.model.response.content.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ua.com.sydetix.data.model.response.content.base.BaseDataResponse
import ua.com.sydetix.data.model.response.content.item.ItemAdjectivesResponse

/**
 * Model of loaded adjectives
 */
@JsonClass(generateAdapter = true)
class DataAdjectivesResponse : BaseDataResponse() {
    @Json(name = "words") var words: List<ItemAdjectivesResponse>? = null
}
