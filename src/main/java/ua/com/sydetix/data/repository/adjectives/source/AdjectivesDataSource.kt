/*
 * Defines adjective data access as a network fetch wrapped in NetworkResult, plus cached reads of
 * the full list or a single item by id.
 */
package ua.com.sydetix.data.repository.adjectives.source

import ua.com.sydetix.domain.model.data.AdjectiveModel
import ua.com.sydetix.domain.utils.NetworkResult

interface AdjectivesDataSource {

    suspend fun getAdjectives(): NetworkResult<List<AdjectiveModel>>

    suspend fun getAdjectivesCache(): List<AdjectiveModel>

    suspend fun get(id: Int): AdjectiveModel

}
