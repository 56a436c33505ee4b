/*
 * Registers twelve domain interfaces with Koin as factory definitions, each handing construction
 * to a matching function that receives the resolving scope and the caller's parameters.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.module.Module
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

/**
 * Every entry uses factory rather than single, so each get or inject call builds a fresh instance
 * and no consumer shares one with another.
 */
val domainDi: Module = module {
    // Inside the lambda, this is the Koin Scope, which lets the delegate resolve its own
    // dependencies, and it is the caller's ParametersHolder, empty when none are passed.
    factory<AuthIterator> { AuthIteratorFactory(this, it) }
    factory<GetAccountInfoUseCase> { GetAccountInfoUseCaseFactory(this, it) }
    factory<LoadContentUseCase> { LoadContentUseCaseFactory(this, it) }
    factory<GetDataUseCase> { GetDataUseCaseFactory(this, it) }
    factory<GetVerbsUseCase> { GetVerbsUseCaseFactory(this, it) }
    factory<GetIdeomsUseCase> { GetIdeomsUseCaseFactory(this, it) }
    factory<GetAdjectivesUseCase> { GetAdjectivesUseCaseFactory(this, it) }
    factory<SaveIterator> { SaveIteratorFactory(this, it) }
    factory<SearchUseCase> { SearchUseCaseFactory(this, it) }
    factory<UpdateAccountInfoUseCase> { UpdateAccountInfoUseCaseFactory(this, it) }
    factory<CreditsUseCase> { CreditsUseCaseFactory(this, it) }
    factory<SubIterator> { SubIteratorFactory(this, it) }
}
