/*
 * Koin definition that builds the auth processor from the token manager, the account manager,
 * shared preferences and the sub iterator.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.data.manager.token.TokenManager
import ua.com.sydetix.data.processor.auth.AuthProcessor
import ua.com.sydetix.data.processor.auth.AuthProcessorImpl
import ua.com.sydetix.domain.usecase.sub.SubIterator

internal object AuthProcessorFactory : (Scope, ParametersHolder) -> AuthProcessor {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthProcessor {
        // SubIterator is not registered by DataDiDeclaration, so the module that provides it must
        // also be loaded by the time this processor is first requested.
        return AuthProcessorImpl(
            tokenManager = scope.get<TokenManager>(),
            accountManager = scope.get<AccountManager>(),
            sharedPreferences = scope.get<SharedPreferences>(),
            subIterator = scope.get<SubIterator>()
        )
    }
}
