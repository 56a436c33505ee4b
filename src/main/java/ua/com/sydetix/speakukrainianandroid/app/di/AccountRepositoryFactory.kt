/*
 * Koin definition that builds the account repository from the account manager and the account data
 * source.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.data.repository.account.AccountRepositoryImpl
import ua.com.sydetix.data.repository.account.source.AccountDataSource
import ua.com.sydetix.domain.repository.AccountRepository

internal object AccountRepositoryFactory : (Scope, ParametersHolder) -> AccountRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountRepository {
        // Both are singles, and the data source's processor is built over the same AccountManager,
        // so both paths share it.
        return AccountRepositoryImpl(
            accountManager = scope.get<AccountManager>(),
            accountDataSource = scope.get<AccountDataSource>(),
        )
    }
}
