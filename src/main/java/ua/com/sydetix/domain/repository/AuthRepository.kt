/*
 * Declares suspending authentication calls (register, login, refresh, logout and delete), each
 * reporting only success or failure through NetworkResult<Unit> with no payload.
 */
package ua.com.sydetix.domain.repository

import ua.com.sydetix.domain.utils.NetworkResult

interface AuthRepository {

    /**
     * avatar may be left out.
     */
    suspend fun register(
        email: String,
        password: String,
        name: String,
        country: String,
        avatar: String? = null
    ): NetworkResult<Unit>

    suspend fun login(
        email: String,
        password: String
    ): NetworkResult<Unit>

    suspend fun refresh(): NetworkResult<Unit>

    suspend fun logout(): NetworkResult<Unit>

    suspend fun delete(): NetworkResult<Unit>
}
