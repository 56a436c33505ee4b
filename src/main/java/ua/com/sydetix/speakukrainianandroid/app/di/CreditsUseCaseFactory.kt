/*
 * Supplies Koin with a CreditsUseCase backed by the AccountRepository resolved from the requesting
 * scope.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.repository.AccountRepository
import ua.com.sydetix.domain.usecase.credits.CreditsUseCase
import ua.com.sydetix.domain.usecase.credits.CreditsUseCaseImpl

/**
 * The object itself has Koin's definition function type, so it can be passed directly wherever a
 * definition lambda is expected.
 */
internal object CreditsUseCaseFactory : (Scope, ParametersHolder) -> CreditsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreditsUseCase {
        return CreditsUseCaseImpl(scope.get<AccountRepository>())
    }
}
