/*
 * Koin definition that creates the profile view model from six dependencies: the account info
 * fetch and update use cases, the validator, the auth iterator, the credits use case and the sub
 * iterator.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.core.validator.Validator
import ua.com.sydetix.domain.usecase.account.GetAccountInfoUseCase
import ua.com.sydetix.domain.usecase.account.UpdateAccountInfoUseCase
import ua.com.sydetix.domain.usecase.auth.AuthIterator
import ua.com.sydetix.domain.usecase.credits.CreditsUseCase
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.speakukrainianandroid.ui.main.profile.ProfileViewModel

internal object ProfileViewModelFactory: (Scope, ParametersHolder) -> ProfileViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileViewModel {
        // Resolved in this order; the validator is passed after the auth iterator
        val getAccountInfoUseCase: GetAccountInfoUseCase = scope.get()
        val updateAccountInfoUseCase: UpdateAccountInfoUseCase = scope.get()
        val validator: Validator = scope.get()
        val authIterator: AuthIterator = scope.get()
        val creditsUseCase: CreditsUseCase = scope.get()
        val subIterator: SubIterator = scope.get()
        // The third and fourth arguments follow the constructor, not the order in which the locals
        // were resolved.
        return ProfileViewModel(getAccountInfoUseCase, updateAccountInfoUseCase,
                authIterator, validator,
                creditsUseCase, subIterator)
    }
}
