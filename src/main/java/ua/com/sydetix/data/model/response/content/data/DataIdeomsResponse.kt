/*
 * Models one ideoms collection: the inherited id, title, description and picture fields, plus the
 * "words" array parsed into ItemIdeomsResponse items.
 */
package ua.com.sydetix.data.model.response.content.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ua.com.sydetix.data.model.response.content.base.BaseDataResponse
import ua.com.sydetix.data.model.response.content.item.ItemIdeomsResponse

/**
 * Model of loaded ideoms
 */
@JsonClass(generateAdapter = true)
class DataIdeomsResponse : BaseDataResponse() {
    @Json(name = "words") var words: List<ItemIdeomsResponse>? = null
}
