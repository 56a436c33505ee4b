/*
 * Room access to cached verbs rows: one row by id or the whole table, with writes that overwrite
 * any row sharing a primary key.
 */
package ua.com.sydetix.data.service.offline.verbs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ua.com.sydetix.data.model.response.content.item.ItemVerbsResponse

@Dao
interface VerbsDao {
    /**
     * LIMIT 1 keeps at most one row; the non-null return type offers no null for a missing id.
     */
    @Query("SELECT * FROM verbs WHERE id = :id LIMIT 1")
    suspend fun get(id: Int) : ItemVerbsResponse

    /**
     * Room returns an empty list when the table holds no rows.
     */
    @Query("SELECT * FROM verbs")
    suspend fun get() : List<ItemVerbsResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: ItemVerbsResponse)

    /**
     * REPLACE means a duplicate key refreshes the cached row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<ItemVerbsResponse>)
}
