package ua.com.sydetix.data.model.save

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * uid defaults to 0 when the caller gives none, so only id and type are required.
 */
@Entity(tableName = "save_table")
data class SaveModel(
    val id: Int,
    val type: Int,
    @PrimaryKey(autoGenerate = true) val uid: Int = 0
)
