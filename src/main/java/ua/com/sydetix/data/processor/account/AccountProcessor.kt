/*
 * Contract that reduces a network result carrying a save response to a Unit-typed result.
 */
package ua.com.sydetix.data.processor.account

import ua.com.sydetix.data.model.response.save.BaseSaveResponse
import ua.com.sydetix.domain.utils.NetworkResult

interface AccountProcessor {
    fun processAccountBase(response: NetworkResult<BaseSaveResponse>): NetworkResult<Unit>
}
