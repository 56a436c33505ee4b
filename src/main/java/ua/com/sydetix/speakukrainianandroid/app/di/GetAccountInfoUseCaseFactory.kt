/*
 * Supplies Koin with a GetAccountInfoUseCase backed by the scope's AccountRepository, the same
 * repository type that the credits and account-update factories resolve.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.repository.AccountRepository
import ua.com.sydetix.domain.usecase.account.GetAccountInfoUseCase
import ua.com.sydetix.domain.usecase.account.GetAccountInfoUseCaseImpl

internal object GetAccountInfoUseCaseFactory : (Scope, ParametersHolder) -> GetAccountInfoUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAccountInfoUseCase {
        // Each call constructs a new GetAccountInfoUseCaseImpl; whether callers share one depends
        // on how this factory is registered.
        return GetAccountInfoUseCaseImpl(scope.get<AccountRepository>())
    }
}
