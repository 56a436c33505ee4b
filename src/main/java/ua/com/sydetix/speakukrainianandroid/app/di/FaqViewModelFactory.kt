/*
 * Koin definition that creates the FAQ view model, whose only dependency is the sub iterator.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.speakukrainianandroid.ui.main.settings.etc.FaqViewModel

internal object FaqViewModelFactory: (Scope, ParametersHolder) -> FaqViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FaqViewModel {
        // The explicit type argument selects the SubIterator definition.
        return FaqViewModel(scope.get<SubIterator>())
    }
}
