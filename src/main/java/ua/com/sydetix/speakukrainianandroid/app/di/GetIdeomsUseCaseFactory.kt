/*
 * Supplies Koin with a GetIdeomsUseCase built from the scope's IdeomsRepository and
 * SaveRepository, following the same pattern as the adjectives and verbs factories.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.repository.IdeomsRepository
import ua.com.sydetix.domain.repository.SaveRepository
import ua.com.sydetix.domain.usecase.ideoms.GetIdeomsUseCase
import ua.com.sydetix.domain.usecase.ideoms.GetIdeomsUseCaseImpl

internal object GetIdeomsUseCaseFactory : (Scope, ParametersHolder) -> GetIdeomsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetIdeomsUseCase {
        // The SaveRepository is passed second, after IdeomsRepository, and both lookups throw in
        // Koin if their definition is absent from this scope.
        return GetIdeomsUseCaseImpl(scope.get<IdeomsRepository>(), scope.get<SaveRepository>())
    }
}
