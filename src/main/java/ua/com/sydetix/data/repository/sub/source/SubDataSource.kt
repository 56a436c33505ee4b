/*
 * Declares the two suspending subscription calls, buying and listing, each returning a
 * NetworkResult.
 */
package ua.com.sydetix.data.repository.sub.source

import ua.com.sydetix.domain.model.sub.SubModel
import ua.com.sydetix.domain.utils.NetworkResult

interface SubDataSource {

    suspend fun buySub(type: String, id: String): NetworkResult<Unit>

    suspend fun getSubList(code: String?): NetworkResult<SubModel>

}
