/*
 * Supplies Koin with a GetDataUseCase backed by the DataRepository resolved from the requesting
 * scope.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.repository.DataRepository
import ua.com.sydetix.domain.usecase.data.GetDataUseCase
import ua.com.sydetix.domain.usecase.data.GetDataUseCaseImpl

internal object GetDataUseCaseFactory : (Scope, ParametersHolder) -> GetDataUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDataUseCase {
        // No extra setup happens here, so any configuration the use case needs must already be in
        // the DataRepository definition.
        return GetDataUseCaseImpl(scope.get<DataRepository>())
    }
}
