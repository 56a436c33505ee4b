/*
 * Assembles a VerbsViewModel from three scope lookups: GetVerbsUseCase, SearchUseCase and
 * SubIterator. They are passed positionally in that order, and each explicit type argument selects
 * the registered definition that supplies it.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.domain.usecase.search.SearchUseCase
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.domain.usecase.verbs.GetVerbsUseCase
import ua.com.sydetix.speakukrainianandroid.ui.main.verbs.container.VerbsViewModel

internal object VerbsViewModelFactory: (Scope, ParametersHolder) -> VerbsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): VerbsViewModel {
        return VerbsViewModel(scope.get<GetVerbsUseCase>(), scope.get<SearchUseCase>(),
                scope.get<SubIterator>())
    }
}
