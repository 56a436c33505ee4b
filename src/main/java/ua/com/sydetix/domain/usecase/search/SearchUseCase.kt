/*
 * Declares suspending searches for three kinds of words, each taking a query string and returning
 * a list of that kind's models.
 */
package ua.com.sydetix.domain.usecase.search

import ua.com.sydetix.domain.model.data.AdjectiveModel
import ua.com.sydetix.domain.model.data.IdeomModel
import ua.com.sydetix.domain.model.data.VerbModel

interface SearchUseCase {
    suspend fun searchAdjectives(query: String): List<AdjectiveModel>
    suspend fun searchVerbs(query: String): List<VerbModel>
    suspend fun searchIdioms(query: String): List<IdeomModel>
}
