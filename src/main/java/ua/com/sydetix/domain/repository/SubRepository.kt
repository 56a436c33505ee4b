/*
 * Declares a suspending SubModel fetch and a purchase, beside a non-suspending subscription flag
 * getter and setter.
 */
package ua.com.sydetix.domain.repository

import ua.com.sydetix.domain.model.sub.SubModel
import ua.com.sydetix.domain.utils.NetworkResult

interface SubRepository {

    suspend fun getSubList(code: String?): NetworkResult<SubModel>

    suspend fun buySub(type: String, id: String): NetworkResult<Unit>

    fun isSub(): Boolean

    fun setSub(isSub: Boolean)
}
