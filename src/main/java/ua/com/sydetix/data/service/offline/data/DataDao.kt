package ua.com.sydetix.data.service.offline.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ua.com.sydetix.data.model.response.content.base.BaseDataResponse

@Dao
interface DataDao {
    /**
     * Every stored category, or an empty list when nothing is stored.
     */
    @Query("SELECT * FROM data")
    suspend fun get() : List<BaseDataResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: BaseDataResponse)

    /**
     * REPLACE refreshes rows already cached by an earlier load.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<BaseDataResponse>)
}
