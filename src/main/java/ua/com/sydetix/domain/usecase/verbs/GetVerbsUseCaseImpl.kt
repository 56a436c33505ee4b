/*
 * Builds the verb list from one repository and marks each verb as saved when its id is among the
 * saved VERB ids from another repository.
 */
package ua.com.sydetix.domain.usecase.verbs

import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.domain.model.data.VerbModel
import ua.com.sydetix.domain.repository.SaveRepository
import ua.com.sydetix.domain.repository.VerbsRepository

class GetVerbsUseCaseImpl(
    private val verbsRepository: VerbsRepository,
    private val saveRepository: SaveRepository
) : GetVerbsUseCase {

    override suspend operator fun invoke(): List<VerbModel> {
        val list = verbsRepository.get()
        val saved = saveRepository.getAll(DataModel.Type.VERB)

        return list.map {
            it.copy(isSaved = saved.contains(it.id))
        }
    }

    /**
     * The single-verb lookup returns the repository model unchanged and does not consult the saved
     * ids.
     */
    override suspend operator fun invoke(id: Int): VerbModel? {
        return verbsRepository.get(id)
    }
}
