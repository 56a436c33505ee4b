/*
 * Koin definition that creates the idiom details view model from the idioms use case and the save
 * iterator.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.usecase.ideoms.GetIdeomsUseCase
import ua.com.sydetix.domain.usecase.save.SaveIterator
import ua.com.sydetix.speakukrainianandroid.ui.main.idioms.details.IdeomDetailsViewModel

internal object IdeomDetailsViewModelFactory: (Scope, ParametersHolder) -> IdeomDetailsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): IdeomDetailsViewModel {
        // Follows the adjectives details factory: the fetch use case first, the save iterator
        // second.
        return IdeomDetailsViewModel(scope.get<GetIdeomsUseCase>(), scope.get<SaveIterator>())
    }
}
