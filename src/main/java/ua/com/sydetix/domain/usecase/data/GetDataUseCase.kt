/*
 * Declares a suspending, invocable action that returns a list of DataModel items.
 */
package ua.com.sydetix.domain.usecase.data

import ua.com.sydetix.domain.model.data.DataModel

interface GetDataUseCase {
    suspend operator fun invoke(): List<DataModel>
}
