/*
 * Koin definition that creates the change-password view model from the validator and the credits
 * use case.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.core.validator.Validator
import ua.com.sydetix.domain.usecase.credits.CreditsUseCase
import ua.com.sydetix.speakukrainianandroid.ui.pass.ChangePasswordViewModel

internal object ChangePasswordViewModelFactory: (Scope, ParametersHolder) -> ChangePasswordViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ChangePasswordViewModel {
        // Arguments are positional, with the validator first; the explicit type arguments pick
        // each definition.
        return ChangePasswordViewModel(scope.get<Validator>(), scope.get<CreditsUseCase>())
    }
}
