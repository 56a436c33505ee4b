/*
 * Room access to save_table, where every lookup filters on type and the single lookup also filters
 * on id.
 */
package ua.com.sydetix.data.service.offline.save

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ua.com.sydetix.data.model.save.SaveModel

@Dao
interface SaveDao {
    /**
     * Returns null when no row matches, so a caller can test whether an entry is saved.
     */
    @Query("SELECT * FROM save_table WHERE id = :id AND type = :type LIMIT 1")
    suspend fun get(id: Int, type: Int) : SaveModel?

    @Query("SELECT * FROM save_table WHERE type = :type")
    suspend fun getAll(type: Int) : List<SaveModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: SaveModel)

    /**
     * Room matches the row to delete by the primary key of saveModel, and deletes nothing if none
     * matches.
     */
    @Delete
    suspend fun delete(saveModel: SaveModel)
}
