/*
 * Creates a VerbsDataSourceImpl whose six collaborators, from the time and token managers to the
 * network API, content processor and two DAOs, are each resolved from the given scope.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.com.sydetix.data.repository.verbs.source.VerbsDataSource
import ua.com.sydetix.data.repository.verbs.source.VerbsDataSourceImpl

internal object VerbsDataSourceFactory : (Scope, ParametersHolder) -> VerbsDataSource {
    /**
     * Each scope.get() infers its type from the named constructor parameter, so every one of those
     * types must already be registered or resolution fails here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): VerbsDataSource =
        VerbsDataSourceImpl(
            timeManager = scope.get(),
            tokenManager = scope.get(),
            networkApi = scope.get(),
            contentProcessor = scope.get(),
            dataDao = scope.get(),
            verbsDao = scope.get()
        )
}
