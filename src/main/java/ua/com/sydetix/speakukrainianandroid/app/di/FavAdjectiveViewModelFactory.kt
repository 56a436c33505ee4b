/*
 * Koin definition that creates the favourite-adjectives view model with the same three
 * dependencies as AdjectiveViewModelFactory.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.usecase.adjectives.GetAdjectivesUseCase
import ua.com.sydetix.domain.usecase.search.SearchUseCase
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.speakukrainianandroid.ui.main.adjectives.container.FavAdjectiveViewModel

internal object FavAdjectiveViewModelFactory: (Scope, ParametersHolder) -> FavAdjectiveViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FavAdjectiveViewModel {
        // These arguments are positional, unlike the named arguments of the adjectives list
        // factory, so reordering them means checking the constructor order.
        return FavAdjectiveViewModel(scope.get<GetAdjectivesUseCase>(), scope.get<SearchUseCase>(),
                scope.get<SubIterator>())
    }
}
