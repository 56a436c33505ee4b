/*
 * Koin definition that builds the sub processor over the account manager.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.data.processor.sub.SubProcessor
import ua.com.sydetix.data.processor.sub.SubProcessorImpl

internal object SubProcessorFactory : (Scope, ParametersHolder) -> SubProcessor {
    override fun invoke(scope: Scope, params: ParametersHolder): SubProcessor {
        // Shares the AccountManager single with the account and auth processors and the sub data
        // source.
        return SubProcessorImpl(
            accountManager = scope.get<AccountManager>()
        )
    }
}
