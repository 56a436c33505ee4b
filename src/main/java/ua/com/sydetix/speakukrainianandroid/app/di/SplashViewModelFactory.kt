/*
 * Koin definition that creates the splash view model from the auth iterator, a content-loading use
 * case and the sub iterator.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.speakukrainianandroid.ui.splash.SplashViewModel

internal object SplashViewModelFactory: (Scope, ParametersHolder) -> SplashViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SplashViewModel {
        // Named arguments, so their order here does not matter.
        return SplashViewModel(
            authIterator = scope.get(),
            loadContentUseCase = scope.get(),
            subIterator = scope.get()
        )
    }
}
