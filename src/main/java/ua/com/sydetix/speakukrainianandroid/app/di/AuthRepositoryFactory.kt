/*
 * Koin definition that builds the auth repository over the auth data source.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.com.sydetix.data.repository.auth.AuthRepositoryImpl
import ua.com.sydetix.domain.repository.AuthRepository

internal object AuthRepositoryFactory : (Scope, ParametersHolder) -> AuthRepository {
    /**
     * Resolving the repository first builds the data source, its processor and their managers,
     * unless they already exist.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepository =
        AuthRepositoryImpl(
            authDataSource = scope.get()
        )
}
