/*
 * Reads every stored row from the DataDao and maps each one to a domain DataModel through the
 * toEntity extension of BaseDataResponse.
 */
package ua.com.sydetix.data.repository.data

import ua.com.sydetix.data.model.response.content.base.BaseDataResponse.Companion.toEntity
import ua.com.sydetix.data.service.offline.data.DataDao
import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.domain.repository.DataRepository

class DataRepositoryImpl(
    private val dataDao: DataDao
) : DataRepository {
    override suspend fun get(): List<DataModel> {
        return dataDao.get().map { it.toEntity() }
    }
}
