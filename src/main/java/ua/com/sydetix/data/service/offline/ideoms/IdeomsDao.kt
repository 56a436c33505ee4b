/*
 * Room access to cached ideoms rows: one row by id or all rows, with writes of one or many rows
 * that overwrite any row sharing a primary key.
 */
package ua.com.sydetix.data.service.offline.ideoms

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ua.com.sydetix.data.model.response.content.item.ItemIdeomsResponse

@Dao
interface IdeomsDao {
    /**
     * LIMIT 1 keeps at most one row, and the non-null return type, unlike SaveDao.get, offers no
     * null for a missing id.
     */
    @Query("SELECT * FROM ideoms WHERE id = :id LIMIT 1")
    suspend fun get(id: Int) : ItemIdeomsResponse

    @Query("SELECT * FROM ideoms")
    suspend fun get() : List<ItemIdeomsResponse>

    /**
     * REPLACE overwrites rows whose primary key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: ItemIdeomsResponse)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<ItemIdeomsResponse>)
}
