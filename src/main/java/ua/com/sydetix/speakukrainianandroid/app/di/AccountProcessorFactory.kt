/*
 * Koin definition that builds the account processor on top of the account manager.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.data.processor.account.AccountProcessor
import ua.com.sydetix.data.processor.account.AccountProcessorImpl

internal object AccountProcessorFactory : (Scope, ParametersHolder) -> AccountProcessor {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountProcessor {
        // AccountManager is registered as a single, so this processor and the account repository
        // hold one instance.
        return AccountProcessorImpl(
            accountManager = scope.get<AccountManager>()
        )
    }
}
