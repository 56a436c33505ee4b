/*
 * Loads verbs from the network with the stored token, writes the response into two DAO tables, and
 * returns the processed result. Reads of the full list or of one verb come only from those tables,
 * converted with toEntity. Within this class, getVerbs is the only path that fills the tables
 * those reads use.
 */
package ua.com.sydetix.data.repository.verbs.source

import ua.com.sydetix.data.manager.time.TimeManager
import ua.com.sydetix.data.manager.token.TokenManager
import ua.com.sydetix.data.model.response.content.VerbsResponse
import ua.com.sydetix.data.model.response.content.item.ItemVerbsResponse.Companion.toEntity
import ua.com.sydetix.data.processor.content.ContentProcessor
import ua.com.sydetix.data.service.offline.data.DataDao
import ua.com.sydetix.data.service.offline.verbs.VerbsDao
import ua.com.sydetix.data.service.online.NetworkApi
import ua.com.sydetix.data.utils.ApiHandler
import ua.com.sydetix.domain.model.data.VerbModel
import ua.com.sydetix.domain.utils.NetworkResult

class VerbsDataSourceImpl(
    private val timeManager: TimeManager,
    private val tokenManager: TokenManager,
    private val networkApi: NetworkApi,
    private val contentProcessor: ContentProcessor,
    private val dataDao: DataDao,
    private val verbsDao: VerbsDao
): VerbsDataSource {

    var isSuccessfulLoaded = false

    override suspend fun getVerbs(): NetworkResult<List<VerbModel>> {

            // Without a valid token it returns early, before any request or cache write, so the
            // tables keep their previous rows.
            if (!tokenManager.isTokenValid()) return NetworkResult.Exception(NetworkResult.Exception.BadTokenException())

            timeManager.getTimeVerbs()

            val result = ApiHandler.handleApi {
                // The non-null assertion relies on the token check above having passed.
                networkApi.getVerbs(token = tokenManager.getToken()!!)
            }

            // Caching runs before processing, so the stored rows come from the raw response.
            insertDataToCache(result)

            return contentProcessor.processContentVerbs(result)
    }

    override suspend fun getVerb(id: Int): VerbModel {
        return verbsDao.get(id).toEntity()
    }

    override suspend fun getVerbsCache(): List<VerbModel> {
        return verbsDao.get().map { it.toEntity() }
    }


    private suspend fun insertDataToCache(
        result : NetworkResult<VerbsResponse>
    ) {
        // Nothing is stored when the result or its data is null, and a response without words
        // updates only dataDao.
        result.get()?.data?.let {
            dataDao.insert(it)
            it.words?.let { words -> verbsDao.insert(words) }
        }
    }

}
