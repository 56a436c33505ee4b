/*
 * Koin definition that builds the idioms data source from the time and token managers, the network
 * API, the content processor and two DAOs.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.com.sydetix.data.repository.ideoms.source.IdeomsDataSource
import ua.com.sydetix.data.repository.ideoms.source.IdeomsDataSourceImpl

internal object IdeomsDataSourceFactory : (Scope, ParametersHolder) -> IdeomsDataSource {
    /**
     * TimeManager and TokenManager are both built over SharedPreferences resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IdeomsDataSource =
        IdeomsDataSourceImpl(
            timeManager = scope.get(),
            tokenManager = scope.get(),
            networkApi = scope.get(),
            contentProcessor = scope.get(),
            dataDao = scope.get(),
            ideomsDao = scope.get()
        )
}
