/*
 * Supplies Koin with an AuthIterator by wrapping the AuthRepository resolved from the requesting
 * scope in AuthIteratorImpl.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.repository.AuthRepository
import ua.com.sydetix.domain.usecase.auth.AuthIterator
import ua.com.sydetix.domain.usecase.auth.AuthIteratorImpl

internal object AuthIteratorFactory : (Scope, ParametersHolder) -> AuthIterator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthIterator {
        // Each call builds a new instance, and Koin throws if no AuthRepository definition is
        // reachable from this scope.
        return AuthIteratorImpl(scope.get<AuthRepository>())
    }
}
