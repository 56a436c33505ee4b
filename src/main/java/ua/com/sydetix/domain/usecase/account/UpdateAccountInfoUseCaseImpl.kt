/*
 * Forwards an account update to AccountRepository and hands back its NetworkResult untouched.
 */
package ua.com.sydetix.domain.usecase.account

import ua.com.sydetix.domain.repository.AccountRepository
import ua.com.sydetix.domain.utils.NetworkResult

class UpdateAccountInfoUseCaseImpl(
    private val accountRepository: AccountRepository
) : UpdateAccountInfoUseCase {

    override suspend fun invoke(
        email: String?,
        name: String?,
        country: String?,
        avatar: String?
    ): NetworkResult<Unit> {
        // All four parameters are String?, so the compiler won't catch swapped arguments; keep
        // this order matching the repository's.
        return accountRepository.updateAccountInfo(email, name, country, avatar)
    }
}
