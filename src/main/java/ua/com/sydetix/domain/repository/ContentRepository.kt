/*
 * Declares a single suspending content load reporting its outcome as NetworkResult<Unit>.
 */
package ua.com.sydetix.domain.repository

import ua.com.sydetix.domain.utils.NetworkResult

interface ContentRepository {

    suspend fun loadContent(): NetworkResult<Unit>
}
