/*
 * Declares the authentication operations, each a suspending call that reports success or failure
 * through a NetworkResult carrying no value.
 */
package ua.com.sydetix.domain.usecase.auth

import ua.com.sydetix.domain.utils.NetworkResult

interface AuthIterator {
    suspend fun login(email: String, password: String): NetworkResult<Unit>
    /**
     * Photo is the only optional argument and may be null.
     */
    suspend fun signUp(email: String, password: String, name: String, country: String, photo: String?): NetworkResult<Unit>
    suspend fun refresh(): NetworkResult<Unit>
    suspend fun logout(): NetworkResult<Unit>
    suspend fun delete(): NetworkResult<Unit>
}
