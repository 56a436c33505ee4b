/*
 * Fetches and saves subscriptions over the network. Each call builds a request with the stored
 * token, runs it inside ApiHandler.handleApi, and hands the result to SubProcessor to turn into a
 * NetworkResult.
 */
package ua.com.sydetix.data.repository.sub.source

import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.data.manager.token.TokenManager
import ua.com.sydetix.data.model.request.SubGetRequest
import ua.com.sydetix.data.model.request.SubSaveRequest
import ua.com.sydetix.data.processor.sub.SubProcessor
import ua.com.sydetix.data.service.online.NetworkApi
import ua.com.sydetix.data.utils.ApiHandler
import ua.com.sydetix.domain.model.sub.SubModel
import ua.com.sydetix.domain.utils.NetworkResult

class SubDataSourceImpl(
    private val tokenManager: TokenManager,
    private val networkApi: NetworkApi,
    private val subProcessor: SubProcessor,
    private val accountManager: AccountManager,
) : SubDataSource {
    override suspend fun getSubList(code: String?): NetworkResult<SubModel> {
        return subProcessor.processSubList(
            ApiHandler.handleApi {
                // The token is force-unwrapped inside the handleApi block, so a null token throws
                // there before any request goes out, while a null code goes into the request as it
                // is.
                networkApi.getSubscription(tokenManager.getToken()!!, SubGetRequest(code))
            }
        )
    }

    override suspend fun buySub(type: String, id: String): NetworkResult<Unit> {
        return subProcessor.processSubSave(
            ApiHandler.handleApi {
                // The account code comes from AccountManager rather than from the caller, and is
                // sent along with the given type and id.
                networkApi.saveSubscription(
                    tokenManager.getToken()!!,
                    SubSaveRequest(
                        type,
                        id,
                        accountManager.getCode(),
                    )
                )
            }
        )
    }
}
