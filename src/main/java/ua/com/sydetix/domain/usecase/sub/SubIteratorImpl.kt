/*
 * Passes each subscription call to SubRepository, with the same arguments and results. The flag
 * calls are synchronous, while the list fetch and the purchase suspend.
 */
package ua.com.sydetix.domain.usecase.sub

import ua.com.sydetix.domain.model.sub.SubModel
import ua.com.sydetix.domain.repository.SubRepository
import ua.com.sydetix.domain.utils.NetworkResult

class SubIteratorImpl(
    private val subRepository: SubRepository
) : SubIterator {

    override fun isSub(): Boolean {
        return subRepository.isSub()
    }

    override fun saveSub(sub: Boolean) {
        subRepository.setSub(sub)
    }

    override suspend fun getSubList(code: String?): NetworkResult<SubModel> {
        return subRepository.getSubList(code)
    }

    /**
     * The purchase is made through the repository's buySub, with type and id passed unchanged.
     */
    override suspend fun updateSub(type: String, id: String): NetworkResult<Unit> {
        return subRepository.buySub(type, id)
    }
}
