/*
 * Models one verbs collection: the inherited id, title, description and picture fields, plus the
 * "words" array parsed into ItemVerbsResponse items.
 */
package ua.com.sydetix.data.model.response.content.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ua.com.sydetix.data.model.response.content.base.BaseDataResponse
import ua.com.sydetix.data.model.response.content.item.ItemVerbsResponse

/**
 * Model of loaded verbs
 */
@JsonClass(generateAdapter = true)
class DataVerbsDataResponse : BaseDataResponse() {
    @Json(name = "words") var words: List<ItemVerbsResponse>? = null
}
