/*
 * Koin definition that creates the restore view model around the validator only.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.core.validator.Validator
import ua.com.sydetix.speakukrainianandroid.ui.auth.restore.RestoreViewModel

internal object RestoreViewModelFactory: (Scope, ParametersHolder) -> RestoreViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): RestoreViewModel {
        // The validator is the single registered in UiDiDeclaration.
        return RestoreViewModel(scope.get<Validator>())
    }
}
