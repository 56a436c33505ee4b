/*
 * Koin definition that creates the gift view model around the sub iterator.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.speakukrainianandroid.ui.main.gift.GiftViewModel

internal object GiftViewModelFactory: (Scope, ParametersHolder) -> GiftViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): GiftViewModel {
        // Same single dependency as the FAQ view model factory.
        return GiftViewModel(scope.get<SubIterator>())
    }
}
