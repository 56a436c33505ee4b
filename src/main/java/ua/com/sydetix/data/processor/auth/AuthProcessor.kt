/*
 * Contract for reducing auth network results to Unit results, with one method for full auth
 * responses and one for simple responses.
 */
package ua.com.sydetix.data.processor.auth

import ua.com.sydetix.data.model.response.auth.BaseAuthResponse
import ua.com.sydetix.data.model.response.simple.SimpleResponse
import ua.com.sydetix.domain.utils.NetworkResult

interface AuthProcessor {
    fun processAuthBase(response: NetworkResult<BaseAuthResponse>): NetworkResult<Unit>
    fun processAuthSimple(response: NetworkResult<SimpleResponse>): NetworkResult<Unit>
}
