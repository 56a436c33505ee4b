/*
 * Keeps the subscription flag in SharedPreferences and passes purchase and list requests straight
 * to SubDataSource. buySub does not touch the local flag, and only setSub writes it.
 */
package ua.com.sydetix.data.repository.sub

import android.content.SharedPreferences
import androidx.core.content.edit
import ua.com.sydetix.data.repository.sub.source.SubDataSource
import ua.com.sydetix.domain.model.sub.SubModel
import ua.com.sydetix.domain.repository.SubRepository
import ua.com.sydetix.domain.utils.NetworkResult

class SubRepositoryImpl(
    private val sharedPref: SharedPreferences,
    private val subDataSource: SubDataSource,
) : SubRepository {

    companion object {

        private const val IS_SUB = "IS_SUB"

    }

    override fun isSub(): Boolean {
        // Reads false until setSub has stored a value.
        return sharedPref.getBoolean(IS_SUB, false)
    }

    override fun setSub(isSub: Boolean) {
        // The KTX edit block applies by default, so the write happens in the background and the
        // method returns at once.
        sharedPref.edit {
            putBoolean(IS_SUB, isSub)
        }
    }

    override suspend fun buySub(type: String, id: String): NetworkResult<Unit> {
        return subDataSource.buySub(type, id)
    }

    override suspend fun getSubList(code: String?): NetworkResult<SubModel> {
        return subDataSource.getSubList(code)
    }
}
