/*
 * Loads adjectives from the network, stores the response in local DAOs, and returns the processed
 * result. Cached reads bypass the network and map DAO rows to AdjectiveModel. The response is
 * written to DataDao as a whole and its word list to AdjectivesDao before the same response goes
 * to ContentProcessor.
 */
package ua.com.sydetix.data.repository.adjectives.source

import ua.com.sydetix.data.manager.time.TimeManager
import ua.com.sydetix.data.manager.token.TokenManager
import ua.com.sydetix.data.model.response.content.AdjectivesResponse
import ua.com.sydetix.data.model.response.content.item.ItemAdjectivesResponse.Companion.toEntity
import ua.com.sydetix.data.processor.content.ContentProcessor
import ua.com.sydetix.data.service.offline.adjectives.AdjectivesDao
import ua.com.sydetix.data.service.offline.data.DataDao
import ua.com.sydetix.data.service.online.NetworkApi
import ua.com.sydetix.data.utils.ApiHandler
import ua.com.sydetix.domain.model.data.AdjectiveModel
import ua.com.sydetix.domain.utils.NetworkResult

class AdjectivesDataSourceImpl(
    private val timeManager: TimeManager,
    private val tokenManager: TokenManager,
    private val networkApi: NetworkApi,
    private val contentProcessor: ContentProcessor,
    private val dataDao: DataDao,
    private val adjectivesDao: AdjectivesDao
) : AdjectivesDataSource {


    var isSuccessfulLoaded = false


    override suspend fun getAdjectives(): NetworkResult<List<AdjectiveModel>> {
        // With an invalid token this returns BadTokenException and makes no network call. With a
        // valid token, getTimeVerbs runs before the request.
        if (tokenManager.isTokenValid()) {
            timeManager.getTimeVerbs()
        } else {
            return NetworkResult.Exception(NetworkResult.Exception.BadTokenException())
        }
        val adjectivesResponse = ApiHandler.handleApi {
            // The token is fetched again inside the handled block. The non-null assertion depends
            // on the validity check above having passed.
            val token = tokenManager.getToken()!!
            networkApi.getAdjectives(token)
        }
        // Caching runs before processing, so the raw response is stored whatever
        // processContentAdjectives returns.
        insertDataToCache(adjectivesResponse)
        return contentProcessor.processContentAdjectives(adjectivesResponse)
    }

    override suspend fun getAdjectivesCache(): List<AdjectiveModel> =
        adjectivesDao.get().map { it.toEntity() }


    private suspend fun insertDataToCache(networkResult: NetworkResult<AdjectivesResponse>) {
        // Each insert runs only when its payload is non-null.
        networkResult.get()?.data?.let { dataDao.insert(it) }

        networkResult.get()?.data?.words?.let { adjectivesDao.insert(it) }

    }

    override suspend fun get(id: Int): AdjectiveModel {
        // Reads one cached row by id and converts it with toEntity.
        return adjectivesDao.get(id).toEntity()
    }

}
