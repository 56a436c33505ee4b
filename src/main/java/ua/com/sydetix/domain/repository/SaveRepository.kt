/*
 * Declares saved-item tracking keyed by an id together with a DataModel.Type; getAll returns only
 * the ids for one type.
 */
package ua.com.sydetix.domain.repository

import ua.com.sydetix.domain.model.data.DataModel

interface SaveRepository {

    suspend fun getAll(type: DataModel.Type): List<Int>

    suspend fun isSaved(id: Int, type: DataModel.Type): Boolean

    suspend fun toggleSave(id: Int, type: DataModel.Type)
}
