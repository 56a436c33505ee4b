package ua.com.sydetix.speakukrainianandroid.ui.auth.signup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SignUpActivitySpecialInlinedViewModelDefaultClosure(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?,
  private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory = getViewModelFactory(owner, SignUpViewModel::class,
      qualifier, parameters, null, scope)
}
