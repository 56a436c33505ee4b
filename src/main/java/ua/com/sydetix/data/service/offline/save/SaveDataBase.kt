/*
 * Room database with one table of SaveModel rows; its DAO comes from getDao, not a property.
 */
package ua.com.sydetix.data.service.offline.save

import androidx.room.Database
import androidx.room.RoomDatabase
import ua.com.sydetix.data.model.save.SaveModel

@Database(entities = [SaveModel::class], version = 1, exportSchema = false)
abstract class SaveDataBase : RoomDatabase() {
    abstract fun getDao(): SaveDao
}
