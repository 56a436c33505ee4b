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
internal object DataDiDataDiClosure : (Module) -> Unit {

    override fun invoke(module: Module) {

        // Auth
        module.single<AuthRepository>(definition = DataDiDataDiClosure1x1)
        module.single<AuthDataSource>(definition = DataDiDataDiClosure1x2)
        module.single<AuthProcessor>(definition = DataDiDataDiClosure1x3)

        module.single<AccountProcessor>(definition = DataDiDataDiClosure1x4)
        module.single<ContentProcessor>(definition = DataDiDataDiClosure1x5)
        module.single<TokenManager>(definition = DataDiDataDiClosure1x6)
        module.single<TimeManager>(definition = DataDiDataDiClosure1x7)

        module.single<AccountRepository>(definition = DataDiDataDiClosure1x8)
        module.single<ContentRepository>(definition = DataDiDataDiClosure1x9)

        module.single<VerbsDataSource>(definition = DataDiDataDiClosure1x10)
        module.single<AccountDataSource>(definition = DataDiDataDiClosure1x11)
        module.single<AdjectivesDataSource>(definition = DataDiDataDiClosure1x12)
        module.single<IdeomsDataSource>(definition = DataDiDataDiClosure1x13)

        module.single<DataRepository>(definition = DataDiDataDiClosure1x14)
        module.single<VerbsRepository>(definition = DataDiDataDiClosure1x15)
        module.single<IdeomsRepository>(definition = DataDiDataDiClosure1x16)
        module.single<AdjectivesRepository>(definition = DataDiDataDiClosure1x17)
        module.single<SaveRepository>(definition = DataDiDataDiClosure1x18)

        module.single<AccountManager>(definition = DataDiDataDiClosure1x19)
        module.single<FileManager>(definition = DataDiDataDiClosure1x20)

        module.single<SubRepository>(definition = DataDiDataDiClosure1x21)
        module.single<SubDataSource>(definition = DataDiDataDiClosure1x22)
        module.single<SubProcessor>(definition = DataDiDataDiClosure1x23)
    }

}
