/*
 * Room database with one table of verbs items, reached through dao; the MoshiFactory converters
 * let tag-list fields be stored as text.
 */
package ua.com.sydetix.data.service.offline.verbs

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ua.com.sydetix.data.service.offline.MoshiFactory
import ua.com.sydetix.data.model.response.content.item.ItemVerbsResponse

@TypeConverters(MoshiFactory::class)
@Database(entities = [ItemVerbsResponse::class], version = 1, exportSchema = false)
abstract class VerbsDataBase : RoomDatabase() {

    abstract val dao: VerbsDao
}
