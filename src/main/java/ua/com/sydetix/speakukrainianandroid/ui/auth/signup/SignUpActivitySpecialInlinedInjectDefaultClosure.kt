package ua.com.sydetix.speakukrainianandroid.ui.auth.signup

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.com.sydetix.speakukrainianandroid.navigator.Navigator

class SignUpActivitySpecialInlinedInjectDefaultClosure(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?
) : Function0<Navigator> {
  override operator fun invoke(): Navigator = callbacks.getKoinScope().get<Navigator>(Navigator::class,
      qualifier, parameters)
}
