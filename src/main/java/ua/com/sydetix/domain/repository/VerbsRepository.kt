/*
 * Declares suspending VerbModel lookups: one by id that may be null, the full list, or matches for
 * a query.
 */
package ua.com.sydetix.domain.repository

import ua.com.sydetix.domain.model.data.VerbModel

interface VerbsRepository {

    suspend fun get(id: Int): VerbModel?

    suspend fun get(): List<VerbModel>

    suspend fun search(query: String): List<VerbModel>
}
