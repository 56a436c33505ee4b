/*
 * Turns the user in a save response into an entity, stores it through the account manager, and
 * reports only success or failure as a Unit result. Error and exception inputs are rebuilt with
 * the same message or exception.
 */
package ua.com.sydetix.data.processor.account

import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.data.model.response.save.BaseSaveResponse
import ua.com.sydetix.data.model.response.save.BaseSaveResponse.Data.BaseAuthUser.Companion.toEntity
import ua.com.sydetix.domain.utils.NetworkResult

internal class AccountProcessorImpl(
    private val accountManager: AccountManager
): AccountProcessor {

    override fun processAccountBase(response: NetworkResult<BaseSaveResponse>): NetworkResult<Unit> = try {
        when (response) {
            is NetworkResult.Success -> {
                // When data or user is null, saveAccount still runs and receives null instead of
                // being skipped.
                accountManager.saveAccount(response.data.data?.user?.toEntity())
                NetworkResult.Success(Unit)
            }
            is NetworkResult.Exception -> NetworkResult.Exception(response.exception)
            is NetworkResult.Error -> NetworkResult.Error(response.message)
        }
    } catch (e: Throwable) {
        // Anything thrown while converting or saving becomes an Exception result rather than
        // escaping.
        NetworkResult.Exception(e)
    }
}
