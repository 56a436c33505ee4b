package ua.com.sydetix.data.service.offline.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ua.com.sydetix.data.model.response.content.base.BaseDataResponse

@Dao
interface DataDao {
    /**
     * LIMIT 1 means the list holds at most one row, or is empty when nothing is stored.
     */
    @Query("SELECT * FROM data LIMIT 1")
    suspend fun get() : List<BaseDataResponse>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(data: BaseDataResponse)

    /**
     * With ABORT, a duplicate key anywhere in the list fails the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(data: List<BaseDataResponse>)
}
