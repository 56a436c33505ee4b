package ua.com.sydetix.speakukrainianandroid.ui.auth.auth

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Builds the Koin factory that creates AuthViewModel.
class AuthActivitySpecialInlinedViewModelDefaultClosure(
    private val activity: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return getViewModelFactory(
            activity,
            AuthViewModel::class,
            qualifier,
            parameters,
            null,
            scope
        )
    }
}
