/*
 * Implements the authentication operations by forwarding each call directly to AuthRepository. No
 * checks, retries or state are added here, so results and failures come straight from the
 * repository.
 */
package ua.com.sydetix.domain.usecase.auth

import ua.com.sydetix.domain.repository.AuthRepository
import ua.com.sydetix.domain.utils.NetworkResult

/**
 * The repository is injected through the constructor and is the only dependency.
 */
class AuthIteratorImpl(
    private val authRepository: AuthRepository
) : AuthIterator {

    override suspend fun login(email: String, password: String): NetworkResult<Unit> {
        return authRepository.login(email, password)
    }

    /**
     * Sign-up maps to the repository's register call, passing all five arguments unchanged and in
     * the same order, including a null photo.
     */
    override suspend fun signUp(email: String, password: String, name: String, country: String, photo: String?): NetworkResult<Unit> {
        return authRepository.register(email, password, name, country, photo)
    }

    override suspend fun refresh(): NetworkResult<Unit> {
        return authRepository.refresh()
    }

    override suspend fun logout(): NetworkResult<Unit> {
        return authRepository.logout()
    }

    override suspend fun delete(): NetworkResult<Unit> {
        return authRepository.delete()
    }
}
