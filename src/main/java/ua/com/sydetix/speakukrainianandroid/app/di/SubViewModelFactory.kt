/*
 * Koin definition that creates the sub view model from the sub iterator and the account manager.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.speakukrainianandroid.ui.sub.SubViewModel

internal object SubViewModelFactory: (Scope, ParametersHolder) -> SubViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SubViewModel {
        // The view model receives the data-layer AccountManager single directly.
        return SubViewModel(scope.get<SubIterator>(), scope.get<AccountManager>())
    }
}
