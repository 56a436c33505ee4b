/*
 * Contract for turning raw subscription network results into domain results: a list response maps
 * to a domain model, a save response to Unit.
 */
package ua.com.sydetix.data.processor.sub

import ua.com.sydetix.data.model.response.simple.SimpleResponse
import ua.com.sydetix.data.model.response.sub.SubModel
import ua.com.sydetix.domain.utils.NetworkResult

interface SubProcessor {
    fun processSubList(response : NetworkResult<SubModel>): NetworkResult<ua.com.sydetix.domain.model.sub.SubModel>
    fun processSubSave(response: NetworkResult<SimpleResponse>): NetworkResult<Unit>

}
