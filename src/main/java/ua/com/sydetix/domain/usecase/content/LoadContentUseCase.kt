/*
 * Declares a suspending, invocable action that loads content and reports the outcome.
 */
package ua.com.sydetix.domain.usecase.content

import ua.com.sydetix.domain.utils.NetworkResult

interface LoadContentUseCase {
    suspend operator fun invoke(): NetworkResult<Unit>
}
