/*
 * Passes the stored account info through unchanged from the injected AccountRepository; invoke
 * suspends only by contract, because a property read can't be a suspending call.
 */
package ua.com.sydetix.domain.usecase.account

import ua.com.sydetix.domain.model.account.AccountInfoModel
import ua.com.sydetix.domain.repository.AccountRepository

class GetAccountInfoUseCaseImpl(
    private val accountRepository: AccountRepository
) : GetAccountInfoUseCase {

    /**
     * Null when no account is stored.
     */
    override suspend fun invoke(): AccountInfoModel? {
        return accountRepository.accountInfo
    }
}
