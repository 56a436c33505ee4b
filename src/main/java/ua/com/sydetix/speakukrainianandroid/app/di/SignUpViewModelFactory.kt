/*
 * Koin definition that creates the sign-up view model from the validator, the auth iterator and
 * the credits use case.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.speakukrainianandroid.ui.auth.signup.SignUpViewModel

internal object SignUpViewModelFactory : (Scope, ParametersHolder) -> SignUpViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignUpViewModel {
        // Named arguments, each typed by its parameter.
        return SignUpViewModel(validator = scope.get(),authIterator = scope.get(),creditsUseCase = scope.get())
    }
}
