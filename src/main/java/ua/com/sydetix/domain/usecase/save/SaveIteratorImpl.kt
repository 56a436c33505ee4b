/*
 * Implements save toggling and checking by delegating each call to SaveRepository with the same id
 * and type.
 */
package ua.com.sydetix.domain.usecase.save

import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.domain.repository.SaveRepository

class SaveIteratorImpl(
    private val saveRepository: SaveRepository
) : SaveIterator {

    /**
     * Whether an item ends up saved or unsaved depends on the repository's current state; this
     * method only forwards.
     */
    override suspend fun toggleSave(id: Int, type: DataModel.Type) {
        saveRepository.toggleSave(id, type)
    }

    override suspend fun isSaved(id: Int, type: DataModel.Type): Boolean {
        return saveRepository.isSaved(id, type)
    }
}
