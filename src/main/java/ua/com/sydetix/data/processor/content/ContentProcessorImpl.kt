/*
 * Maps verb, ideom and adjective content responses to lists of domain models through three
 * near-identical methods. Each method unwraps a success's inner data, converts every word item
 * with its toEntity extension, and returns the list. A success whose data is null is logged and
 * reported as a BadTokenException result. Error and exception inputs are rebuilt with the same
 * message or exception, and anything thrown during mapping becomes an Exception result.
 */
package ua.com.sydetix.data.processor.content

import android.util.Log
import ua.com.sydetix.data.model.response.content.AdjectivesResponse
import ua.com.sydetix.data.model.response.content.IdeomsResponse
import ua.com.sydetix.data.model.response.content.VerbsResponse
import ua.com.sydetix.data.model.response.content.item.ItemAdjectivesResponse.Companion.toEntity
import ua.com.sydetix.data.model.response.content.item.ItemIdeomsResponse.Companion.toEntity
import ua.com.sydetix.data.model.response.content.item.ItemVerbsResponse.Companion.toEntity
import ua.com.sydetix.domain.model.data.AdjectiveModel
import ua.com.sydetix.domain.model.data.IdeomModel
import ua.com.sydetix.domain.model.data.VerbModel
import ua.com.sydetix.domain.utils.NetworkResult

internal class ContentProcessorImpl: ContentProcessor {
    /**
     * Example: data with three words yields a Success holding three VerbModel in the same order,
     * because map keeps the input order.
     */
    override fun processContentVerbs(response: NetworkResult<VerbsResponse>): NetworkResult<List<VerbModel>> =
        try {
            when(response) {
                is NetworkResult.Success -> {
                    response.data.data?.let { data ->
                        val wordsResponse = data.words
                        // A null words field counts as no words, so data that is present but has
                        // no words still succeeds with an empty list.
                        val words = wordsResponse?.map { it.toEntity() } ?: emptyList()
                        NetworkResult.Success(words)
                    } ?: run {
                        Log.e("TAG", "processContentVerbs: data is null")
                        // The missing-data case reuses BadTokenException, so by type alone callers
                        // cannot tell it apart from the blank-token auth failure.
                        NetworkResult.Exception(NetworkResult.Exception.BadTokenException())
                    }
                }
                is NetworkResult.Exception -> NetworkResult.Exception(response.exception)
                is NetworkResult.Error -> NetworkResult.Error(response.message)
            }
        } catch (e: Throwable) {
            // A toEntity call that throws on one item fails the whole list instead of dropping
            // only that item.
            NetworkResult.Exception(e)
        }

    /**
     * Same rules as processContentVerbs: null data fails, null words gives an empty list.
     */
    override fun processContentIdeoms(response: NetworkResult<IdeomsResponse>): NetworkResult<List<IdeomModel>> =
        try {
            when(response) {
                is NetworkResult.Success -> {
                    response.data.data?.let { data ->
                        val wordsResponse = data.words
                        val words = wordsResponse?.map { it.toEntity() } ?: emptyList()
                        NetworkResult.Success(words)
                    } ?: run {
                        // All three methods log under the same generic tag, so the message text is
                        // what identifies which content type had null data.
                        Log.e("TAG", "processContentIdeoms: data is null")
                        NetworkResult.Exception(NetworkResult.Exception.BadTokenException())
                    }
                }
                is NetworkResult.Exception -> NetworkResult.Exception(response.exception)
                is NetworkResult.Error -> NetworkResult.Error(response.message)
            }
        } catch (e: Throwable) {
            NetworkResult.Exception(e)
        }

    /**
     * Same rules as processContentVerbs: null data fails, null words gives an empty list.
     */
    override fun processContentAdjectives(response: NetworkResult<AdjectivesResponse>): NetworkResult<List<AdjectiveModel>> =
        try {
            when(response) {
                is NetworkResult.Success -> {
                    response.data.data?.let { data ->
                        val wordsResponse = data.words
                        val words = wordsResponse?.map { it.toEntity() } ?: emptyList()
                        NetworkResult.Success(words)
                    } ?: run {
                        Log.e("TAG", "processContentAdjectives: data is null")
                        NetworkResult.Exception(NetworkResult.Exception.BadTokenException())
                    }
                }
                is NetworkResult.Exception -> NetworkResult.Exception(response.exception)
                is NetworkResult.Error -> NetworkResult.Error(response.message)
            }
        } catch (e: Throwable) {
            NetworkResult.Exception(e)
        }
}
