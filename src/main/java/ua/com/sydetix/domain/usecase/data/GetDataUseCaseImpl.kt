/*
 * Returns the data list by delegating to DataRepository.
 */
package ua.com.sydetix.domain.usecase.data

import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.domain.repository.DataRepository

class GetDataUseCaseImpl(
    private val dataRepository: DataRepository,
): GetDataUseCase {

    /**
     * The list comes from the repository as is, without filtering or sorting.
     */
    override suspend operator fun invoke(): List<DataModel> {
        return dataRepository.get()
    }
}
