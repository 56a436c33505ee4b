/*
 * Declares subscription operations: synchronous reads and writes of a subscribed flag, plus
 * suspending network calls that return NetworkResult.
 */
package ua.com.sydetix.domain.usecase.sub

import ua.com.sydetix.domain.model.sub.SubModel
import ua.com.sydetix.domain.utils.NetworkResult

interface SubIterator {
    fun isSub(): Boolean
    fun saveSub(sub: Boolean)
    suspend fun getSubList(code: String?): NetworkResult<SubModel>
    suspend fun updateSub(type: String, id: String): NetworkResult<Unit>
}
