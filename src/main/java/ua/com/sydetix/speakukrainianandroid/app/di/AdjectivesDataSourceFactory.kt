/*
 * Koin definition that builds the adjectives data source from six dependencies, including two DAOs
 * and the network API, all resolved from the scope.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.com.sydetix.data.repository.adjectives.source.AdjectivesDataSource
import ua.com.sydetix.data.repository.adjectives.source.AdjectivesDataSourceImpl

internal object AdjectivesDataSourceFactory : (Scope, ParametersHolder) -> AdjectivesDataSource {
    /**
     * It takes the same six collaborators, by name, as the idioms data source factory, but with
     * the adjectives DAO.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AdjectivesDataSource =
        AdjectivesDataSourceImpl(
            timeManager = scope.get(),
            tokenManager = scope.get(),
            networkApi = scope.get(),
            contentProcessor = scope.get(),
            dataDao = scope.get(),
            adjectivesDao = scope.get()
        )
}
