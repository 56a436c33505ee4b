/*
 * Supplies Koin with a SearchUseCase that receives the adjectives, verbs and Ideoms repositories
 * plus the SaveRepository, which are the same four types the per-category factories resolve.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.repository.AdjectivesRepository
import ua.com.sydetix.domain.repository.IdeomsRepository
import ua.com.sydetix.domain.repository.SaveRepository
import ua.com.sydetix.domain.repository.VerbsRepository
import ua.com.sydetix.domain.usecase.search.SearchUseCase
import ua.com.sydetix.domain.usecase.search.SearchUseCaseImpl

internal object SearchUseCaseFactory : (Scope, ParametersHolder) -> SearchUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchUseCase {
        // The four lookups run left to right in constructor order, so the first missing definition
        // makes Koin throw before SearchUseCaseImpl is constructed.
        return SearchUseCaseImpl(
            scope.get<AdjectivesRepository>(),
            scope.get<VerbsRepository>(),
            scope.get<IdeomsRepository>(),
            scope.get<SaveRepository>()
        )
    }
}
