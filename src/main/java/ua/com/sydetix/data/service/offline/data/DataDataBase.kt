/*
 * Room database with one table of BaseDataResponse rows, reached through dao; it registers no type
 * converters.
 */
package ua.com.sydetix.data.service.offline.data

import androidx.room.Database
import androidx.room.RoomDatabase
import ua.com.sydetix.data.model.response.content.base.BaseDataResponse

@Database(entities = [BaseDataResponse::class], version = 1, exportSchema = false)
abstract class DataDataBase : RoomDatabase() {
    abstract val dao: DataDao
}
