/*
 * Declares operations that flip and query whether an item of a given type is saved.
 */
package ua.com.sydetix.domain.usecase.save

import ua.com.sydetix.domain.model.data.DataModel

interface SaveIterator {
    suspend fun toggleSave(id: Int, type: DataModel.Type)
    suspend fun isSaved(id: Int, type: DataModel.Type): Boolean
}
