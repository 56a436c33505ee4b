/*
 * Remote source for editing the account profile, in which every argument may be null and the
 * result carries no payload.
 */
package ua.com.sydetix.data.repository.account.source

import ua.com.sydetix.domain.utils.NetworkResult

interface AccountDataSource {

    suspend fun edit(
        email: String?,
        name: String?,
        country: String?,
        avatar: String?
    ): NetworkResult<Unit>

}
