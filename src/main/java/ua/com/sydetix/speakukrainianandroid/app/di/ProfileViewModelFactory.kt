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

internal object ProfileViewModelFactory: Function2<Scope, ParametersHolder, ProfileViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileViewModel {
        // Resolved in this order; the validator is passed after the auth iterator
        val getAccountInfoUseCase: GetAccountInfoUseCase = scope.get(GetAccountInfoUseCase::class, null, null)
        val updateAccountInfoUseCase: UpdateAccountInfoUseCase = scope.get(UpdateAccountInfoUseCase::class, null, null)
        val validator: Validator = scope.get(Validator::class, null, null)
        val authIterator: AuthIterator = scope.get(AuthIterator::class, null, null)
        val creditsUseCase: CreditsUseCase = scope.get(CreditsUseCase::class, null, null)
        val subIterator: SubIterator = scope.get(SubIterator::class, null, null)
        return ProfileViewModel(getAccountInfoUseCase, updateAccountInfoUseCase,
                authIterator, validator,
                creditsUseCase, subIterator)
    }
}
