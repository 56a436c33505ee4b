/*
 * Contract that maps network results for verb, ideom and adjective content to lists of domain
 * models, with failures kept as failures. Each method handles one response type and returns the
 * matching model list.
 */
package ua.com.sydetix.data.processor.content

import ua.com.sydetix.data.model.response.content.AdjectivesResponse
import ua.com.sydetix.data.model.response.content.IdeomsResponse
import ua.com.sydetix.data.model.response.content.VerbsResponse
import ua.com.sydetix.domain.model.data.AdjectiveModel
import ua.com.sydetix.domain.model.data.IdeomModel
import ua.com.sydetix.domain.model.data.VerbModel
import ua.com.sydetix.domain.utils.NetworkResult

interface ContentProcessor {
    fun processContentVerbs(response: NetworkResult<VerbsResponse>): NetworkResult<List<VerbModel>>
    fun processContentIdeoms(response: NetworkResult<IdeomsResponse>): NetworkResult<List<IdeomModel>>
    fun processContentAdjectives(response: NetworkResult<AdjectivesResponse>): NetworkResult<List<AdjectiveModel>>
}
