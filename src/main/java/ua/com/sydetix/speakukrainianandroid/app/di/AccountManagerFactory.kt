/*
 * Koin definition that wraps the resolved SharedPreferences in the account manager.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.data.manager.account.AccountManagerImpl

internal object AccountManagerFactory : (Scope, ParametersHolder) -> AccountManager {
    /**
     * This is the same SharedPreferences definition that the token and time manager factories
     * resolve.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountManager =
        AccountManagerImpl(
            sharedPreferences = scope.get()
        )
}
