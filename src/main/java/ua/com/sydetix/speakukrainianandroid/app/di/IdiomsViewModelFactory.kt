/*
 * Koin definition that creates the idioms list view model from the idioms use case, the search use
 * case and the sub iterator.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.speakukrainianandroid.ui.main.idioms.container.IdiomsViewModel

internal object IdiomsViewModelFactory: (Scope, ParametersHolder) -> IdiomsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IdiomsViewModel {
        // Named arguments, so their order here does not matter.
        return IdiomsViewModel(
            getIdiomsUseCase = scope.get(),
            searchUseCase = scope.get(),
            subIterator = scope.get()
        )
    }
}
