/*
 * Koin definition that builds the content repository over the verbs, adjectives and idioms data
 * sources.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.data.repository.adjectives.source.AdjectivesDataSource
import ua.com.sydetix.data.repository.content.ContentRepositoryImpl
import ua.com.sydetix.data.repository.ideoms.source.IdeomsDataSource
import ua.com.sydetix.data.repository.verbs.source.VerbsDataSource
import ua.com.sydetix.domain.repository.ContentRepository

internal object ContentRepositoryFactory : (Scope, ParametersHolder) -> ContentRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ContentRepository {
        // The adjectives and idioms sources are the same singles their own repositories receive,
        // so both read shared instances.
        return ContentRepositoryImpl(
            verbsDataSource = scope.get<VerbsDataSource>(),
            adjectivesDataSource = scope.get<AdjectivesDataSource>(),
            ideomsDataSource = scope.get<IdeomsDataSource>()
        )
    }
}
