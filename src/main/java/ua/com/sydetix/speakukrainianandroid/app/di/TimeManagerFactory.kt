/*
 * Koin definition that builds the time manager over SharedPreferences resolved from the scope.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.data.manager.time.TimeManager
import ua.com.sydetix.data.manager.time.TimeManagerImpl

internal object TimeManagerFactory : (Scope, ParametersHolder) -> TimeManager {
    override fun invoke(scope: Scope, params: ParametersHolder): TimeManager {
        // Resolved the same way as in TokenManagerFactory, so both managers read the same
        // preferences definition.
        return TimeManagerImpl(
            sharedPreferences = scope.get<SharedPreferences>()
        )
    }
}
