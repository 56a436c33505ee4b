/*
 * Koin definition that builds the idioms repository over the idioms data source.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.com.sydetix.data.repository.ideoms.IdeomsRepositoryImpl
import ua.com.sydetix.domain.repository.IdeomsRepository

internal object IdeomsRepositoryFactory : (Scope, ParametersHolder) -> IdeomsRepository {
    /**
     * The same data source single is also passed to ContentRepository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IdeomsRepository =
        IdeomsRepositoryImpl(
            ideomsDataSource = scope.get()
        )
}
