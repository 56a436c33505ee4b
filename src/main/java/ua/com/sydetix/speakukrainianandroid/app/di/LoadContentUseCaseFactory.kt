/*
 * Supplies Koin with a LoadContentUseCase backed by the ContentRepository resolved from the
 * requesting scope.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.repository.ContentRepository
import ua.com.sydetix.domain.usecase.content.LoadContentUseCase
import ua.com.sydetix.domain.usecase.content.LoadContentUseCaseImpl

internal object LoadContentUseCaseFactory : (Scope, ParametersHolder) -> LoadContentUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadContentUseCase {
        // A new LoadContentUseCaseImpl is created on every call, and Koin throws if
        // ContentRepository has no reachable definition.
        return LoadContentUseCaseImpl(scope.get<ContentRepository>())
    }
}
