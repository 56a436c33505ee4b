/*
 * Implements the account repository by splitting work between local storage and the network. Reads
 * and the password, email and type setters go straight to the account manager, while profile edits
 * are sent through the data source.
 */
package ua.com.sydetix.data.repository.account

import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.data.repository.account.source.AccountDataSource
import ua.com.sydetix.domain.model.account.AccountInfoModel
import ua.com.sydetix.domain.repository.AccountRepository
import ua.com.sydetix.domain.utils.NetworkResult

class AccountRepositoryImpl(
    private val accountManager: AccountManager,
    private val accountDataSource: AccountDataSource
) : AccountRepository {

    /**
     * This is recomputed from the account manager on every read rather than cached here.
     */
    override val accountInfo: AccountInfoModel?
        get() = accountManager.getAccount()

    /**
     * Every field is nullable and is passed to the data source unchanged.
     */
    override suspend fun updateAccountInfo(
        email: String?,
        name: String?,
        country: String?,
        avatar: String?,
    ): NetworkResult<Unit> {
        return accountDataSource.edit(email, name, country, avatar)
    }

    override fun updatePassword(password: String) {
        return accountManager.setPassword(password)
    }

    override fun updateEmail(email: String) {
        return accountManager.setEmail(email)
    }

    override fun updateType(type: String) {
        return accountManager.updateType(type)
    }

    override val email: String?
        get() = accountManager.getEmail()
    override val password: String?
        get() = accountManager.getPassword()
    override val type: String?
        get() = accountManager.getType()
}
