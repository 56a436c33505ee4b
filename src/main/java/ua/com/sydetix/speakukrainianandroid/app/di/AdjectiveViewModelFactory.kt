/*
 * Koin definition that creates the adjectives list view model from three dependencies taken from
 * the scope.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.speakukrainianandroid.ui.main.adjectives.container.AdjectiveViewModel

internal object AdjectiveViewModelFactory: (Scope, ParametersHolder) -> AdjectiveViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AdjectiveViewModel {
        // Named arguments; each scope.get takes its type from the parameter.
        return AdjectiveViewModel(
            getAdjectivesUseCase = scope.get(),
            searchUseCase = scope.get(),
            subIterator = scope.get()
        )
    }
}
