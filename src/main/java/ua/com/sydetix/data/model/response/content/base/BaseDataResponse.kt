/*
 * Describes one content collection as both a Moshi-parsed JSON object and a Room row in table
 * "data" keyed by id. Subclasses add their word lists, and toEntity maps any instance to the
 * domain DataModel.
 */
package ua.com.sydetix.data.model.response.content.base

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ua.com.sydetix.domain.model.data.DataModel

/**
 * Basic class describing objects in a collection of data types
 */
@Entity(tableName = "data")
@JsonClass(generateAdapter = true)
open class BaseDataResponse(
    @PrimaryKey @Json(name = "id") var id: Int? = null,
    @Json(name = "title") var title: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "picture") var picture: String? = null
) {
    companion object {
        /**
         * A null id becomes 0 and null text becomes empty. The image is the picture name appended
         * to a fixed base address, and the type is picked from that same defaulted id.
         */
        fun BaseDataResponse.toEntity(): DataModel =
            DataModel(
                id = this.id ?: 0,
                title = this.title ?: "",
                description = this.description ?: "",
                image = "https://files.example/" + this.picture,
                type = DataModel.Type.fromId(this.id ?: 0)
            )
    }
}
