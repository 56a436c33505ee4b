/*
 * Suspend access to idioms: a network fetch wrapped in NetworkResult, the stored list, and one
 * entry by id.
 */
package ua.com.sydetix.data.repository.ideoms.source

import ua.com.sydetix.domain.model.data.IdeomModel
import ua.com.sydetix.domain.utils.NetworkResult

interface IdeomsDataSource {
    suspend fun getIdeoms(): NetworkResult<List<IdeomModel>>
    suspend fun getIdeomsCache(): List<IdeomModel>
    suspend fun getIdeom(id: Int): IdeomModel
}
