/*
 * Overloads invoke for two adjective reads: a single one by id, possibly null, or a list.
 */
package ua.com.sydetix.domain.usecase.adjectives

import ua.com.sydetix.domain.model.data.AdjectiveModel

interface GetAdjectivesUseCase {
    suspend operator fun invoke(id: Int): AdjectiveModel?
    suspend operator fun invoke(): List<AdjectiveModel>
}
