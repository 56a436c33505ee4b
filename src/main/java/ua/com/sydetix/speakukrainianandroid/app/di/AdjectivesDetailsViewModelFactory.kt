/*
 * Koin definition that creates the adjectives details view model from the adjectives use case and
 * the save iterator.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.usecase.adjectives.GetAdjectivesUseCase
import ua.com.sydetix.domain.usecase.save.SaveIterator
import ua.com.sydetix.speakukrainianandroid.ui.main.adjectives.details.AdjectivesDetailsViewModel

internal object AdjectivesDetailsViewModelFactory: (Scope, ParametersHolder) -> AdjectivesDetailsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AdjectivesDetailsViewModel {
        // Positional arguments: the fetch use case must stay first and the save iterator second.
        return AdjectivesDetailsViewModel(scope.get<GetAdjectivesUseCase>(), scope.get<SaveIterator>())
    }
}
