/*
 * Declares suspending adjective reads: one by id, possibly null, all of them, or query matches.
 */
package ua.com.sydetix.domain.repository

import ua.com.sydetix.domain.model.data.AdjectiveModel

interface AdjectivesRepository {

    suspend fun get(id: Int): AdjectiveModel?

    suspend fun get(): List<AdjectiveModel>

    suspend fun search(query: String): List<AdjectiveModel>
}
