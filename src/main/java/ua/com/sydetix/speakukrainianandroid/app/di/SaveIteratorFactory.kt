/*
 * Supplies Koin with a SaveIterator by wrapping the SaveRepository resolved from the requesting
 * scope in SaveIteratorImpl.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.repository.SaveRepository
import ua.com.sydetix.domain.usecase.save.SaveIterator
import ua.com.sydetix.domain.usecase.save.SaveIteratorImpl

internal object SaveIteratorFactory : (Scope, ParametersHolder) -> SaveIterator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveIterator {
        // The repository comes from the same scope lookup that the adjectives, verbs, Ideoms and
        // search factories also use.
        return SaveIteratorImpl(scope.get<SaveRepository>())
    }
}
