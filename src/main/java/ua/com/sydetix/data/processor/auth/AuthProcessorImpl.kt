/*
 * Applies the side effects of auth responses and reduces them to Unit results. A full auth success
 * stores the token, the gift-code flag and the user entity, then may mark a subscription. A simple
 * success wipes the injected preferences. Failure inputs are rebuilt with the same exception or
 * message, and anything thrown becomes an Exception result.
 */
package ua.com.sydetix.data.processor.auth

import android.content.SharedPreferences
import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.data.manager.token.TokenManager
import ua.com.sydetix.data.model.response.auth.BaseAuthResponse
import ua.com.sydetix.data.model.response.auth.BaseAuthResponse.AuthData.BaseAuthUser.Companion.toEntity
import ua.com.sydetix.data.model.response.simple.SimpleResponse
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.domain.utils.NetworkResult

internal class AuthProcessorImpl(
    private val tokenManager: TokenManager,
    private val accountManager: AccountManager,
    private val sharedPreferences: SharedPreferences,
    private val subIterator: SubIterator
): AuthProcessor {

    override fun processAuthBase(response: NetworkResult<BaseAuthResponse>): NetworkResult<Unit> = try {
        when (response) {
            is NetworkResult.Success -> {
                // Only a non-blank token counts as a login, and a null or blank token skips every
                // save and falls through to the BadTokenException branch.
                response.data.data?.accessToken?.takeIf { it.isNotBlank() }?.let { token ->
                    tokenManager.saveToken(token)
                    // A missing hideGiftCode is stored as false.
                    accountManager.saveHideGiftCode(response.data.data?.hideGiftCode ?: false)
                    accountManager.saveAccount(response.data.data?.user?.toEntity())
                    processSub(response)
                    NetworkResult.Success(Unit)
                } ?: run {
                    NetworkResult.Exception(NetworkResult.Exception.BadTokenException())
                }
            }
            is NetworkResult.Exception -> NetworkResult.Exception(response.exception)
            is NetworkResult.Error -> NetworkResult.Error(response.message)
        }
    } catch (e: Throwable) {
        NetworkResult.Exception(e)
    }

    override fun processAuthSimple(response: NetworkResult<SimpleResponse>): NetworkResult<Unit> = try {
        when (response) {
            is NetworkResult.Success -> {
                // Clears the entire preferences file and commits it with apply, which does not
                // wait for the disk write, so success returns before the write finishes.
                sharedPreferences.edit().apply {
                    clear()
                    apply()
                }
                NetworkResult.Success(Unit)
            }
            is NetworkResult.Exception -> NetworkResult.Exception(response.exception)
            is NetworkResult.Error -> NetworkResult.Error(response.message)
        }
    } catch (e: Throwable) {
        NetworkResult.Exception(e)
    }

    private fun processSub(response: NetworkResult<BaseAuthResponse>) {
        // saveSub is called only with true, so a false or null freeUse leaves any stored
        // subscription state as it was.
        if (response.get()?.data?.freeUse == true) {
            subIterator.saveSub(true)
        }
    }
}
