/*
 * Koin definition that creates the auth view model with a validator, the auth iterator, an account
 * info use case and the credits use case.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.speakukrainianandroid.ui.auth.auth.AuthViewModel

internal object AuthViewModelFactory: (Scope, ParametersHolder) -> AuthViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthViewModel {
        // The validator is the single registered in UiDiDeclaration.
        return AuthViewModel(
            validator = scope.get(),
            authIterator = scope.get(),
            getAccountInfoUseCase = scope.get(),
            creditsUseCase = scope.get()
        )
    }
}
