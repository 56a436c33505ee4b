/*
 * Koin definition that builds the account data source from four collaborators. Each is resolved
 * from the calling scope by the constructor's parameter type.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.com.sydetix.data.repository.account.source.AccountDataSource
import ua.com.sydetix.data.repository.account.source.AccountDataSourceImpl

internal object AccountDataSourceFactory : (Scope, ParametersHolder) -> AccountDataSource {
    /**
     * Parameters go unused; a missing definition for any dependency makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountDataSource =
        AccountDataSourceImpl(
            fileManager = scope.get(),
            api = scope.get(),
            accountProcessor = scope.get(),
            tokenManager = scope.get()
        )
}
