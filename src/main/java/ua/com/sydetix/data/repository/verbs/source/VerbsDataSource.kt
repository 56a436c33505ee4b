/*
 * Source of verbs: a networked full load plus cached reads of the list or one verb by id.
 */
package ua.com.sydetix.data.repository.verbs.source

import ua.com.sydetix.domain.model.data.VerbModel
import ua.com.sydetix.domain.utils.NetworkResult

interface VerbsDataSource {
    suspend fun getVerb(id: Int) : VerbModel
    suspend fun getVerbs() : NetworkResult<List<VerbModel>>
    suspend fun getVerbsCache() : List<VerbModel>
}
