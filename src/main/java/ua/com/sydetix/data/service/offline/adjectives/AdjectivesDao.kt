package ua.com.sydetix.data.service.offline.adjectives

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ua.com.sydetix.data.model.response.content.item.ItemAdjectivesResponse

@Dao
interface AdjectivesDao {
    /**
     * Non-null return type, so a missing id makes the call throw instead of returning null.
     */
    @Query("SELECT * FROM adjectives WHERE id = :id LIMIT 1")
    suspend fun get(id: Int) : ItemAdjectivesResponse

    @Query("SELECT * FROM adjectives")
    suspend fun get() : List<ItemAdjectivesResponse>

    /**
     * REPLACE overwrites a row already cached under the same primary key, so a new load refreshes it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: ItemAdjectivesResponse)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<ItemAdjectivesResponse>)
}
