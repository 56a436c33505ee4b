/*
 * Supplies Koin with a GetVerbsUseCase built from the scope's VerbsRepository and SaveRepository.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.repository.SaveRepository
import ua.com.sydetix.domain.repository.VerbsRepository
import ua.com.sydetix.domain.usecase.verbs.GetVerbsUseCase
import ua.com.sydetix.domain.usecase.verbs.GetVerbsUseCaseImpl

internal object GetVerbsUseCaseFactory : (Scope, ParametersHolder) -> GetVerbsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetVerbsUseCase {
        // The SaveRepository here resolves to whatever the scope holds for that type, which is the
        // same definition the other save-aware factories receive.
        return GetVerbsUseCaseImpl(scope.get<VerbsRepository>(), scope.get<SaveRepository>())
    }
}
