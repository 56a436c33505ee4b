/*
 * Reads adjectives from AdjectivesRepository and, for the list only, flags each one against the
 * ids SaveRepository holds for the ADJECTIVE type.
 */
package ua.com.sydetix.domain.usecase.adjectives

import ua.com.sydetix.domain.model.data.AdjectiveModel
import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.domain.repository.AdjectivesRepository
import ua.com.sydetix.domain.repository.SaveRepository

class GetAdjectivesUseCaseImpl(
    private val adjectivesRepository: AdjectivesRepository,
    private val saveRepository: SaveRepository
) : GetAdjectivesUseCase {

    override suspend fun invoke(): List<AdjectiveModel> {
        with(adjectivesRepository.get()) {
            // Mark each adjective whose id is among the saved ones
            val saved = saveRepository.getAll(DataModel.Type.ADJECTIVE)
            // For example, saved ids [2, 5] make adjectives 1, 2, 3 come back with isSaved false,
            // true, false, and copy leaves every other field as it was.
            return this.map { it.copy(isSaved = saved.contains(it.id)) }
        }
    }

    /**
     * The model comes back as the repository gives it, with no save lookup, so its isSaved isn't
     * set here.
     */
    override suspend fun invoke(id: Int): AdjectiveModel? {
        return adjectivesRepository.get(id)
    }
}
