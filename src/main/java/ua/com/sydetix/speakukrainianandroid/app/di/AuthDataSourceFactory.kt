/*
 * Koin definition that builds the auth data source from the token manager, the API, the auth
 * processor and the file manager.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.com.sydetix.data.repository.auth.source.AuthDataSource
import ua.com.sydetix.data.repository.auth.source.AuthDataSourceImpl

internal object AuthDataSourceFactory : (Scope, ParametersHolder) -> AuthDataSource {
    /**
     * Each argument's type is inferred from its named parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthDataSource =
        AuthDataSourceImpl(
            tokenManager = scope.get(),
            api = scope.get(),
            authProcessor = scope.get(),
            fileManager = scope.get()
        )
}
