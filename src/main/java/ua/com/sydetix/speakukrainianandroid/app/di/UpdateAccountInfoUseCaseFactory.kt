/*
 * Supplies Koin with an UpdateAccountInfoUseCase backed by the AccountRepository resolved from the
 * requesting scope.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.repository.AccountRepository
import ua.com.sydetix.domain.usecase.account.UpdateAccountInfoUseCase
import ua.com.sydetix.domain.usecase.account.UpdateAccountInfoUseCaseImpl

internal object UpdateAccountInfoUseCaseFactory : (Scope, ParametersHolder) -> UpdateAccountInfoUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateAccountInfoUseCase {
        // It resolves the same repository type as the account-info and credits factories, so all
        // three work on whatever AccountRepository the scope provides.
        return UpdateAccountInfoUseCaseImpl(scope.get<AccountRepository>())
    }
}
