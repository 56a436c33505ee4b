package ua.com.sydetix.speakukrainianandroid.ui.auth.auth

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ua.com.sydetix.speakukrainianandroid.navigator.Navigator

// Resolves the Navigator from the Koin scope of the given component.
class AuthActivitySpecialInlinedInjectDefaultClosure(
    private val activity: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Navigator {

    override fun invoke(): Navigator {
        return activity.getKoinScope().let {
            it.get(Navigator::class, qualifier, parameters)
        }
    }
}
