package ua.com.sydetix.domain.usecase.account

import ua.com.sydetix.domain.model.account.AccountInfoModel
import ua.com.sydetix.domain.repository.AccountRepository

class GetAccountInfoUseCaseImpl(
    private val accountRepository: AccountRepository
) : GetAccountInfoUseCase {

    /**
     * The repository property is non-null, so this never returns null even though the signature
     * allows it.
     */
    override suspend fun invoke(): AccountInfoModel? {
        return accountRepository.accountInfo
    }
}
