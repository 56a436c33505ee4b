package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.dsl.module
import ua.com.sydetix.domain.usecase.account.GetAccountInfoUseCase
import ua.com.sydetix.domain.usecase.account.UpdateAccountInfoUseCase
import ua.com.sydetix.domain.usecase.adjectives.GetAdjectivesUseCase
import ua.com.sydetix.domain.usecase.auth.AuthIterator
import ua.com.sydetix.domain.usecase.content.LoadContentUseCase
import ua.com.sydetix.domain.usecase.credits.CreditsUseCase
import ua.com.sydetix.domain.usecase.data.GetDataUseCase
import ua.com.sydetix.domain.usecase.ideoms.GetIdeomsUseCase
import ua.com.sydetix.domain.usecase.save.SaveIterator
import ua.com.sydetix.domain.usecase.search.SearchUseCase
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.domain.usecase.verbs.GetVerbsUseCase

val domainDi = module {

    factory { AuthIterator() }

    factory { GetAccountInfoUseCase() }

    factory { LoadContentUseCase() }

    factory { GetDataUseCase()}

    factory { GetVerbsUseCase() }

    factory { GetIdeomsUseCase() }

    factory { GetAdjectivesUseCase() }

    factory { SaveIterator() }

    factory { SearchUseCase() }

    factory { UpdateAccountInfoUseCase() }

    factory { CreditsUseCase() }

    factory { SubIterator() }

}
