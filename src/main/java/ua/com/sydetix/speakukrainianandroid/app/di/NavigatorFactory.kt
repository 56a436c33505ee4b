/*
 * Koin definition that builds the navigator, which takes nothing from the scope.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.speakukrainianandroid.navigator.Navigator
import ua.com.sydetix.speakukrainianandroid.navigator.NavigatorImpl

internal object NavigatorFactory: (Scope, ParametersHolder) -> Navigator {
    override fun invoke(scope: Scope, params: ParametersHolder): Navigator {
        // It is registered as a single, so Koin builds it only once.
        return NavigatorImpl()
    }
}
