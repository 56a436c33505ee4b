/*
 * Declares a suspending, parameterless read of a DataModel list.
 */
package ua.com.sydetix.domain.repository

import ua.com.sydetix.domain.model.data.DataModel

interface DataRepository {

    suspend fun get(): List<DataModel>
}
