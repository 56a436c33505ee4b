/*
 * Runs content loading by delegating to ContentRepository.
 */
package ua.com.sydetix.domain.usecase.content

import ua.com.sydetix.domain.repository.ContentRepository
import ua.com.sydetix.domain.utils.NetworkResult

class LoadContentUseCaseImpl(
    private val contentRepository: ContentRepository
) : LoadContentUseCase {

    /**
     * The repository's result is returned unchanged, including any failure.
     */
    override suspend operator fun invoke(): NetworkResult<Unit> {
        return contentRepository.loadContent()
    }
}
