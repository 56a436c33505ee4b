/*
 * Searches one kind of word in its repository and marks each hit by whether its id is among the
 * saved ids of that kind. Each method reads the saved ids first, then searches, then copies every
 * result with isSaved set. The three methods differ only in the repository and the type tag they
 * use.
 */
package ua.com.sydetix.domain.usecase.search

import ua.com.sydetix.domain.model.data.AdjectiveModel
import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.domain.model.data.IdeomModel
import ua.com.sydetix.domain.model.data.VerbModel
import ua.com.sydetix.domain.repository.AdjectivesRepository
import ua.com.sydetix.domain.repository.IdeomsRepository
import ua.com.sydetix.domain.repository.SaveRepository
import ua.com.sydetix.domain.repository.VerbsRepository

class SearchUseCaseImpl(
    private val adjectiveRepository: AdjectivesRepository,
    private val verbRepository: VerbsRepository,
    private val ideomRepository: IdeomsRepository,
    private val saveRepository: SaveRepository
) : SearchUseCase {

    override suspend fun searchAdjectives(query: String): List<AdjectiveModel> {
        // The saved ids are read once, before the search, so every result is checked against the
        // same set.
        val saved = saveRepository.getAll(DataModel.Type.ADJECTIVE)
        // copy overwrites isSaved whatever the repository returned; for example, with saved ids 3
        // and 7, hits 3 and 5 come back as true and false.
        return adjectiveRepository.search(query).map { it.copy(isSaved = saved.contains(it.id)) }
    }

    override suspend fun searchVerbs(query: String): List<VerbModel> {
        val saved = saveRepository.getAll(DataModel.Type.VERB)
        return verbRepository.search(query).map { it.copy(isSaved = saved.contains(it.id)) }
    }

    override suspend fun searchIdioms(query: String): List<IdeomModel> {
        val saved = saveRepository.getAll(DataModel.Type.IDEOM)
        return ideomRepository.search(query).map { it.copy(isSaved = saved.contains(it.id)) }
    }
}
