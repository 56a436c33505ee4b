/*
 * Builds a fresh VerbsDetailsViewModel on each call from a GetVerbsUseCase and a SaveIterator
 * resolved from the scope, with explicit type arguments choosing which definitions supply them.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.usecase.save.SaveIterator
import ua.com.sydetix.domain.usecase.verbs.GetVerbsUseCase
import ua.com.sydetix.speakukrainianandroid.ui.main.verbs.details.VerbsDetailsViewModel

internal object VerbsDetailsViewModelFactory: (Scope, ParametersHolder) -> VerbsDetailsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): VerbsDetailsViewModel {
        return VerbsDetailsViewModel(scope.get<GetVerbsUseCase>(), scope.get<SaveIterator>())
    }
}
