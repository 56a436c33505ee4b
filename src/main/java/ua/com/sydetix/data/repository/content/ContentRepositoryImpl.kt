/*
 * Fetches verbs, idioms and adjectives through their three data sources and reduces the three
 * responses to one NetworkResult<Unit>, which is Success only when all three succeed and otherwise
 * an Exception from the first failed response.
 */
package ua.com.sydetix.data.repository.content

import ua.com.sydetix.data.repository.adjectives.source.AdjectivesDataSource
import ua.com.sydetix.data.repository.ideoms.source.IdeomsDataSource
import ua.com.sydetix.data.repository.verbs.source.VerbsDataSource
import ua.com.sydetix.domain.repository.ContentRepository
import ua.com.sydetix.domain.utils.NetworkResult

class ContentRepositoryImpl(
    private val verbsDataSource: VerbsDataSource,
    private val adjectivesDataSource: AdjectivesDataSource,
    private val ideomsDataSource: IdeomsDataSource
) : ContentRepository {
    override suspend fun loadContent(): NetworkResult<Unit> {
        // The calls run one after another, and all three run even when an earlier one has already
        // failed.
        val verbsResponse = verbsDataSource.getVerbs()
        val ideomsResponse = ideomsDataSource.getIdeoms()
        val adjectivesResponse = adjectivesDataSource.getAdjectives()
        return if (
            verbsResponse.isSuccess() &&
            ideomsResponse.isSuccess() &&
            adjectivesResponse.isSuccess()
        ) {
            NetworkResult.Success(Unit)
        } else if (!verbsResponse.isSuccess())
            // Failures are checked in the order verbs, idioms, adjectives, so only the first
            // failure is reported, and a null exception becomes a generic Throwable.
            NetworkResult.Exception(verbsResponse.exception() ?: Throwable("Unknown error"))
        else if (!ideomsResponse.isSuccess())
            NetworkResult.Exception(ideomsResponse.exception() ?: Throwable("Unknown error"))
        else if (!adjectivesResponse.isSuccess())
            NetworkResult.Exception(adjectivesResponse.exception() ?: Throwable("Unknown error"))
        else NetworkResult.Exception(Throwable("Unknown error"))
    }
}
