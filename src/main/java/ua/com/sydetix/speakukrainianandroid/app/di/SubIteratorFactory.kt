/*
 * Supplies Koin with a SubIterator by wrapping the SubRepository resolved from the requesting
 * scope in SubIteratorImpl.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.repository.SubRepository
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.domain.usecase.sub.SubIteratorImpl

internal object SubIteratorFactory : (Scope, ParametersHolder) -> SubIterator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubIterator {
        // Each call builds a new instance, and Koin throws if no SubRepository definition is
        // reachable from this scope.
        return SubIteratorImpl(scope.get<SubRepository>())
    }
}
