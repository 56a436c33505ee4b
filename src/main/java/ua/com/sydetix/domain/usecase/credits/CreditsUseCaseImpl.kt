/*
 * Wraps AccountRepository for credentials: every getter reads the repository's property and every
 * update method writes through to it. No value is kept in this class.
 */
package ua.com.sydetix.domain.usecase.credits

import ua.com.sydetix.domain.repository.AccountRepository

class CreditsUseCaseImpl(
    private val accountRepository: AccountRepository
): CreditsUseCase {

    override fun updateEmail(email: String) {
        accountRepository.updateEmail(email)
    }

    /**
     * Evaluated on each access rather than stored, so it reflects the most recent update made
     * through the repository.
     */
    override val email: String?
        get() = accountRepository.email

    override fun updatePassword(password: String) {
        accountRepository.updatePassword(password)
    }

    override val password: String?
        get() = accountRepository.password

    override val type: String?
        get() = accountRepository.type

    override fun updateType(type: String) {
        accountRepository.updateType(type)
    }
}
