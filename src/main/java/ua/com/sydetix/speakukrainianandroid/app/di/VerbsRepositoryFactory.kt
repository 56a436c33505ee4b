/*
 * Builds a new VerbsRepositoryImpl around the VerbsDataSource resolved from the scope and returns
 * it typed as the VerbsRepository interface.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.com.sydetix.data.repository.verbs.VerbsRepositoryImpl
import ua.com.sydetix.domain.repository.VerbsRepository

internal object VerbsRepositoryFactory : (Scope, ParametersHolder) -> VerbsRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VerbsRepository =
        VerbsRepositoryImpl(
            verbsDataSource = scope.get()
        )
}
