package ua.com.sydetix.speakukrainianandroid.ui.main.profile

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Builds the factory that creates ProfileViewModel through Koin
class ProfileActivitySpecialInlinedViewModelDefaultClosure(
    val owner: ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
    val scope: Scope
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return getViewModelFactory(
            owner,
            ProfileViewModel::class,
            qualifier,
            parameters,
            null,
            scope
        )
    }
}
