/*
 * Koin definition that builds the data repository over a data DAO resolved from the scope.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.com.sydetix.data.repository.data.DataRepositoryImpl
import ua.com.sydetix.domain.repository.DataRepository

internal object DataRepositoryFactory : (Scope, ParametersHolder) -> DataRepository {
    /**
     * The adjectives and idioms data sources also take a dataDao.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataRepository =
        DataRepositoryImpl(
            dataDao = scope.get()
        )
}
