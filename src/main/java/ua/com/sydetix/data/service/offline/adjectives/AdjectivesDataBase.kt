/*
 * Room database whose only table holds adjective items, reached through dao; the MoshiFactory
 * converters let tag-list fields be stored as text.
 */
package ua.com.sydetix.data.service.offline.adjectives

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ua.com.sydetix.data.service.offline.MoshiFactory
import ua.com.sydetix.data.model.response.content.item.ItemAdjectivesResponse

@TypeConverters(MoshiFactory::class)
@Database(entities = [ItemAdjectivesResponse::class], version = 1, exportSchema = false)
abstract class AdjectivesDataBase : RoomDatabase() {

    abstract val dao: AdjectivesDao
}
