package ua.com.sydetix.speakukrainianandroid.ui.auth.signup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SignUpActivitySpecialInlinedViewModelDefaultClosure2(
  private val activity: ComponentActivity
) : Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
