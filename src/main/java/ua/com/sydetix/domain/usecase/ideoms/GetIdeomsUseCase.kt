/*
 * Declares two invocable overloads: one returns all ideoms, the other looks one up by id.
 */
package ua.com.sydetix.domain.usecase.ideoms

import ua.com.sydetix.domain.model.data.IdeomModel

interface GetIdeomsUseCase {
    suspend operator fun invoke(): List<IdeomModel>
    suspend operator fun invoke(id: Int): IdeomModel?
}
