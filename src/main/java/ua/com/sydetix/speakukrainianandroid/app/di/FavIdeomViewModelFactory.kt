/*
 * Koin definition that creates the favourite-idioms view model from the idioms use case, the
 * search use case and the sub iterator.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.speakukrainianandroid.ui.main.idioms.container.FavIdeomViewModel

internal object FavIdeomViewModelFactory: (Scope, ParametersHolder) -> FavIdeomViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavIdeomViewModel {
        // Matches IdiomsViewModelFactory argument for argument.
        return FavIdeomViewModel(
            getIdiomsUseCase = scope.get(),
            searchUseCase = scope.get(),
            subIterator = scope.get()
        )
    }
}
