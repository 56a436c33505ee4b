/*
 * Combines ideoms from IdeomsRepository with saved ids from SaveRepository. The list overload
 * loads both, then returns copies of each ideom with isSaved set from the saved ids. The single-id
 * overload reads only IdeomsRepository.
 */
package ua.com.sydetix.domain.usecase.ideoms

import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.domain.model.data.IdeomModel
import ua.com.sydetix.domain.repository.IdeomsRepository
import ua.com.sydetix.domain.repository.SaveRepository

class GetIdeomsUseCaseImpl(
    private val ideomsRepository: IdeomsRepository,
    private val saveRepository: SaveRepository
) : GetIdeomsUseCase {

    override suspend operator fun invoke(): List<IdeomModel> {
        val data = ideomsRepository.get()
        // Only saved ids of the IDEOM type are read, so saves of other data types never mark an
        // ideom.
        val saved = saveRepository.getAll(DataModel.Type.IDEOM)

        // Mark each ideom whose id is among the saved ones
        return data.map { model ->
            model.copy(isSaved = saved.contains(model.id))
        }
    }

    /**
     * This overload returns the repository's model untouched, so its isSaved is not recomputed
     * from the saved ids.
     */
    override suspend operator fun invoke(id: Int): IdeomModel? {
        return ideomsRepository.get(id)
    }
}
