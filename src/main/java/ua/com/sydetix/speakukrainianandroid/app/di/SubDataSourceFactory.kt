/*
 * Koin definition that builds the sub data source from the token manager, the network API, the sub
 * processor and the account manager.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.data.manager.token.TokenManager
import ua.com.sydetix.data.processor.sub.SubProcessor
import ua.com.sydetix.data.repository.sub.source.SubDataSource
import ua.com.sydetix.data.repository.sub.source.SubDataSourceImpl
import ua.com.sydetix.data.service.online.NetworkApi

internal object SubDataSourceFactory : (Scope, ParametersHolder) -> SubDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): SubDataSource {
        // AccountManager arrives twice: directly, and through SubProcessor, which is built over
        // the same single.
        return SubDataSourceImpl(
            tokenManager = scope.get<TokenManager>(),
            networkApi = scope.get<NetworkApi>(),
            subProcessor = scope.get<SubProcessor>(),
            accountManager = scope.get<AccountManager>()
        )
    }
}
