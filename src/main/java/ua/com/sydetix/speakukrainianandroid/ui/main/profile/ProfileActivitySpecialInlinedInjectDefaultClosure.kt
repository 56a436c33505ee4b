package ua.com.sydetix.speakukrainianandroid.ui.main.profile

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.com.sydetix.speakukrainianandroid.navigator.Navigator

// Resolves the Navigator from the Koin scope of the given component
class ProfileActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> Navigator {
    override fun invoke(): Navigator {
        return callbacks.getKoinScope().get(
            Navigator::class,
            qualifier,
            function
        )
    }
}
