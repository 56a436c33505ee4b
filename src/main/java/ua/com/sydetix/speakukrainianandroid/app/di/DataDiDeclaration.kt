/*
 * Binds each data-layer interface to its factory object as a Koin single, so a request for an
 * interface returns one shared instance for the container. Repositories sit on data sources, which
 * call processors, managers, DAOs and the network API. The token, time, account and sub code reach
 * stored state through SharedPreferences resolved from the scope.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.module.Module
import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.data.manager.file.FileManager
import ua.com.sydetix.data.manager.time.TimeManager
import ua.com.sydetix.data.manager.token.TokenManager
import ua.com.sydetix.data.processor.account.AccountProcessor
import ua.com.sydetix.data.processor.auth.AuthProcessor
import ua.com.sydetix.data.processor.content.ContentProcessor
import ua.com.sydetix.data.processor.sub.SubProcessor
import ua.com.sydetix.data.repository.account.source.AccountDataSource
import ua.com.sydetix.data.repository.adjectives.source.AdjectivesDataSource
import ua.com.sydetix.data.repository.auth.source.AuthDataSource
import ua.com.sydetix.data.repository.ideoms.source.IdeomsDataSource
import ua.com.sydetix.data.repository.sub.source.SubDataSource
import ua.com.sydetix.data.repository.verbs.source.VerbsDataSource
import ua.com.sydetix.domain.repository.AccountRepository
import ua.com.sydetix.domain.repository.AdjectivesRepository
import ua.com.sydetix.domain.repository.AuthRepository
import ua.com.sydetix.domain.repository.ContentRepository
import ua.com.sydetix.domain.repository.DataRepository
import ua.com.sydetix.domain.repository.IdeomsRepository
import ua.com.sydetix.domain.repository.SaveRepository
import ua.com.sydetix.domain.repository.SubRepository
import ua.com.sydetix.domain.repository.VerbsRepository

// Registers every data-layer singleton in the given Koin module.
internal object DataDiDeclaration : (Module) -> Unit {

    /**
     * Koin singles are created lazily on first request, so the order of these lines does not
     * decide construction order. For example, fetching AuthRepository first builds AuthDataSource,
     * then AuthProcessor and TokenManager as they are needed.
     */
    override fun invoke(module: Module) {

        // Auth
        module.single<AuthRepository>(definition = AuthRepositoryFactory)
        module.single<AuthDataSource>(definition = AuthDataSourceFactory)
        module.single<AuthProcessor>(definition = AuthProcessorFactory)

        // Processors and the token and time managers. TokenManager is shared by the auth, account,
        // adjectives, idioms and sub data sources and by the auth processor.
        module.single<AccountProcessor>(definition = AccountProcessorFactory)
        module.single<ContentProcessor>(definition = ContentProcessorFactory)
        module.single<TokenManager>(definition = TokenManagerFactory)
        module.single<TimeManager>(definition = TimeManagerFactory)

        module.single<AccountRepository>(definition = AccountRepositoryFactory)
        module.single<ContentRepository>(definition = ContentRepositoryFactory)

        // Data sources. Each is injected into its repository, and the verbs, adjectives and idioms
        // sources are also injected into ContentRepository.
        module.single<VerbsDataSource>(definition = VerbsDataSourceFactory)
        module.single<AccountDataSource>(definition = AccountDataSourceFactory)
        module.single<AdjectivesDataSource>(definition = AdjectivesDataSourceFactory)
        module.single<IdeomsDataSource>(definition = IdeomsDataSourceFactory)

        module.single<DataRepository>(definition = DataRepositoryFactory)
        module.single<VerbsRepository>(definition = VerbsRepositoryFactory)
        module.single<IdeomsRepository>(definition = IdeomsRepositoryFactory)
        module.single<AdjectivesRepository>(definition = AdjectivesRepositoryFactory)
        module.single<SaveRepository>(definition = SaveRepositoryFactory)

        // AccountManager is resolved by the account, auth and sub processors, the account
        // repository, the sub data source and SubViewModel.
        module.single<AccountManager>(definition = AccountManagerFactory)
        module.single<FileManager>(definition = FileManagerFactory)

        // The sub repository, data source and processor. SubRepository also reads
        // SharedPreferences directly.
        module.single<SubRepository>(definition = SubRepositoryFactory)
        module.single<SubDataSource>(definition = SubDataSourceFactory)
        module.single<SubProcessor>(definition = SubProcessorFactory)
    }

}
