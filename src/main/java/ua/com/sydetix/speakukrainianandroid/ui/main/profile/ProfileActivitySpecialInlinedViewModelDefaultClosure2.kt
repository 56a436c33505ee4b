package ua.com.sydetix.speakukrainianandroid.ui.main.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ProfileActivitySpecialInlinedViewModelDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
