/*
 * Declares suspending IdeomModel reads: by id, possibly null, the whole list, or query matches.
 */
package ua.com.sydetix.domain.repository

import ua.com.sydetix.domain.model.data.IdeomModel

interface IdeomsRepository {

    suspend fun get(id: Int): IdeomModel?

    suspend fun get(): List<IdeomModel>

    suspend fun search(query: String): List<IdeomModel>
}
