/*
 * Declares the suspending auth operations a backing source must supply, each reporting its outcome
 * only through a payload-free NetworkResult.
 */
package ua.com.sydetix.data.repository.auth.source

import ua.com.sydetix.domain.utils.NetworkResult

interface AuthDataSource {
    
    suspend fun login(email: String, password: String):NetworkResult<Unit>

    /**
     * Avatar defaults to null, so callers may omit it.
     */
    suspend fun register(
        email: String,
        password: String,
        name: String,
        country: String,
        avatar: String? = null
    ): NetworkResult<Unit>

    suspend fun logout(): NetworkResult<Unit>

    suspend fun refresh(): NetworkResult<Unit>

    suspend fun delete(): NetworkResult<Unit>
}
