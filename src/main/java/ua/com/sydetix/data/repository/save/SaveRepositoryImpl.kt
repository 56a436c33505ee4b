/*
 * Stores saved items as rows keyed by item id and type id, and an item counts as saved while its
 * row exists.
 */
package ua.com.sydetix.data.repository.save

import ua.com.sydetix.data.model.save.SaveModel
import ua.com.sydetix.data.service.offline.save.SaveDao
import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.domain.repository.SaveRepository

class SaveRepositoryImpl(private val saveDao: SaveDao) : SaveRepository {

    override suspend fun toggleSave(id: Int, type: DataModel.Type) {
        // A missing row is inserted and an existing row is deleted, so each call flips the saved
        // state.
        saveDao.get(id, type.id).let {
            if (it == null) {
                saveDao.insert(SaveModel(id, type.id))
            } else {
                saveDao.delete(it)
            }
        }
    }

    override suspend fun isSaved(id: Int, type: DataModel.Type): Boolean {
        return saveDao.get(id, type.id) != null
    }

    /**
     * Returns only the item ids for that type.
     */
    override suspend fun getAll(type: DataModel.Type): List<Int> {
        return saveDao.getAll(type.id).map { it.id }
    }

}
