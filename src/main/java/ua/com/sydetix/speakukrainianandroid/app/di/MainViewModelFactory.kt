/*
 * Koin definition that creates the main view model from a data use case and the account info use
 * case.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.speakukrainianandroid.ui.main.main.MainViewModel

internal object MainViewModelFactory: (Scope, ParametersHolder) -> MainViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainViewModel {
        // Named arguments infer each type.
        return MainViewModel(getDataUseCase = scope.get(),getAccountInfoUseCase = scope.get())
    }
}
