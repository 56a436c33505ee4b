/*
 * Koin definition that builds the save repository over a save DAO resolved from the scope.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.com.sydetix.data.repository.save.SaveRepositoryImpl
import ua.com.sydetix.domain.repository.SaveRepository

internal object SaveRepositoryFactory : (Scope, ParametersHolder) -> SaveRepository {
    /**
     * It has no network or manager dependencies, unlike the content data sources.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveRepository =
        SaveRepositoryImpl(
            saveDao = scope.get()
        )
}
