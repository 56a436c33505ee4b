/*
 * Implements the domain AuthRepository by forwarding every auth operation unchanged to the single
 * injected AuthDataSource and returning its NetworkResult as-is. No mapping, retry or error
 * handling happens here, so any failure reaches callers only inside the NetworkResult the source
 * builds.
 */
package ua.com.sydetix.data.repository.auth

import ua.com.sydetix.data.repository.auth.source.AuthDataSource
import ua.com.sydetix.domain.repository.AuthRepository
import ua.com.sydetix.domain.utils.NetworkResult

class AuthRepositoryImpl(
    private val authDataSource: AuthDataSource
): AuthRepository {

    override suspend fun login(email: String, password: String): NetworkResult<Unit> {
        return authDataSource.login(email, password)
    }

    override suspend fun register(
        email: String,
        password: String,
        name: String,
        country: String,
        avatar: String?
    ): NetworkResult<Unit> {
        // The avatar argument is always passed on, so the interface default of null only applies
        // to callers that use the data source directly.
        return authDataSource.register(email, password, name, country, avatar)
    }

    override suspend fun refresh(): NetworkResult<Unit> {
        return authDataSource.refresh()
    }

    override suspend fun delete(): NetworkResult<Unit> {
        return authDataSource.delete()
    }

    override suspend fun logout(): NetworkResult<Unit> {
        return authDataSource.logout()
    }
}
