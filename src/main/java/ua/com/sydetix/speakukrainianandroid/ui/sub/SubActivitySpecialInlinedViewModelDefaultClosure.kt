package ua.com.sydetix.speakukrainianandroid.ui.sub

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SubActivitySpecialInlinedViewModelDefaultClosure(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?, private val scope: Scope) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return getViewModelFactory(owner, SubViewModel::class, qualifier, function, null, scope)
    }
}
