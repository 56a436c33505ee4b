/*
 * Fetches idioms from the network API with the stored token, writes the response into two DAOs,
 * then converts it through ContentProcessor. The cache getters later read IdeomsDao rows and map
 * them to domain models without any network call.
 */
package ua.com.sydetix.data.repository.ideoms.source

import ua.com.sydetix.data.manager.time.TimeManager
import ua.com.sydetix.data.manager.token.TokenManager
import ua.com.sydetix.data.model.response.content.IdeomsResponse
import ua.com.sydetix.data.model.response.content.item.ItemIdeomsResponse.Companion.toEntity
import ua.com.sydetix.data.processor.content.ContentProcessor
import ua.com.sydetix.data.service.offline.data.DataDao
import ua.com.sydetix.data.service.offline.ideoms.IdeomsDao
import ua.com.sydetix.data.service.online.NetworkApi
import ua.com.sydetix.data.utils.ApiHandler
import ua.com.sydetix.domain.model.data.IdeomModel
import ua.com.sydetix.domain.utils.NetworkResult

class IdeomsDataSourceImpl(
    private val timeManager: TimeManager,
    private val tokenManager: TokenManager,
    private val networkApi: NetworkApi,
    private val contentProcessor: ContentProcessor,
    private val dataDao: DataDao,
    private val ideomsDao: IdeomsDao
) : IdeomsDataSource {

    var isSuccessfulLoaded = false

    override suspend fun getIdeoms(): NetworkResult<List<IdeomModel>> {
        // An invalid token returns a BadTokenException result before any time or network call is
        // made.
        if (tokenManager.isTokenValid().not()) return NetworkResult.Exception(NetworkResult.Exception.BadTokenException())

        timeManager.getTimeVerbs()

        val ideomsResponse = ApiHandler.handleApi {
            // The !! assertion throws if getToken returns null even after the validity check.
            networkApi.getIdeoms(tokenManager.getToken()!!)
        }

        // Caching runs before processing, so raw response data is stored whatever the processor
        // returns.
        insertDataToCache(ideomsResponse)

        return contentProcessor.processContentIdeoms(ideomsResponse)
    }

    override suspend fun getIdeomsCache(): List<IdeomModel> =
        ideomsDao.get().map { it.toEntity() }

    override suspend fun getIdeom(id: Int): IdeomModel =
        ideomsDao.get(id).toEntity()

    private suspend fun insertDataToCache(ideomsResponse: NetworkResult<IdeomsResponse>) {
        // When get() yields null, as for a failed result, nothing is written; otherwise the whole
        // data object and its words list go to separate DAOs.
        ideomsResponse.get()?.data?.let { dataDao.insert(it) }
        ideomsResponse.get()?.data?.words?.let { ideomsDao.insert(it) }
    }
}
