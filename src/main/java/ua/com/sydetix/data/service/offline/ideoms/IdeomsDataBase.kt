/*
 * Room database with one table of ideoms items, reached through dao; it registers no type
 * converters.
 */
package ua.com.sydetix.data.service.offline.ideoms

import androidx.room.Database
import androidx.room.RoomDatabase
import ua.com.sydetix.data.model.response.content.item.ItemIdeomsResponse

@Database(entities = [ItemIdeomsResponse::class], version = 1, exportSchema = false)
abstract class IdeomsDataBase : RoomDatabase() {

    abstract val dao: IdeomsDao
}
