/*
 * Declares the account store: nullable stored info and credentials, a suspending update that
 * reports its outcome as NetworkResult, and non-suspending setters.
 */
package ua.com.sydetix.domain.repository

import ua.com.sydetix.domain.model.account.AccountInfoModel
import ua.com.sydetix.domain.utils.NetworkResult

interface AccountRepository {

    /**
     * Like email, password and type, null when nothing is stored.
     */
    val accountInfo: AccountInfoModel?

    val email: String?

    val password: String?

    val type: String?

    suspend fun updateAccountInfo(
        email: String?,
        name: String?,
        country: String?,
        avatar: String?
    ): NetworkResult<Unit>

    /**
     * These setters don't suspend and report no outcome to the caller.
     */
    fun updateEmail(email: String)

    fun updatePassword(password: String)

    fun updateType(type: String)
}
