/*
 * Koin definition that builds the adjectives repository over the adjectives data source.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.com.sydetix.data.repository.adjectives.AdjectivesRepositoryImpl
import ua.com.sydetix.domain.repository.AdjectivesRepository

internal object AdjectivesRepositoryFactory : (Scope, ParametersHolder) -> AdjectivesRepository {
    /**
     * The data source is a single, so this repository and the content repository share it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AdjectivesRepository =
        AdjectivesRepositoryImpl(
            adjectivesDataSource = scope.get()
        )
}
