/*
 * Koin definition that builds the token manager over SharedPreferences resolved from the scope.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.data.manager.token.TokenManager
import ua.com.sydetix.data.manager.token.TokenManagerImpl

internal object TokenManagerFactory : (Scope, ParametersHolder) -> TokenManager {
    override fun invoke(scope: Scope, params: ParametersHolder): TokenManager {
        // It is registered as a single, so the auth processor and the data sources share one
        // instance.
        return TokenManagerImpl(
            sharedPreferences = scope.get<SharedPreferences>()
        )
    }
}
