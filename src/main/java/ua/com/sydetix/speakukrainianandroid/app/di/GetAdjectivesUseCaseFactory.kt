/*
 * Supplies Koin with a GetAdjectivesUseCase built from the scope's AdjectivesRepository together
 * with its SaveRepository.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.repository.AdjectivesRepository
import ua.com.sydetix.domain.repository.SaveRepository
import ua.com.sydetix.domain.usecase.adjectives.GetAdjectivesUseCase
import ua.com.sydetix.domain.usecase.adjectives.GetAdjectivesUseCaseImpl

internal object GetAdjectivesUseCaseFactory : (Scope, ParametersHolder) -> GetAdjectivesUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAdjectivesUseCase {
        // Both repositories come from the same scope in constructor order, and a missing
        // definition for either makes Koin throw before the use case is built.
        return GetAdjectivesUseCaseImpl(scope.get<AdjectivesRepository>(), scope.get<SaveRepository>())
    }
}
