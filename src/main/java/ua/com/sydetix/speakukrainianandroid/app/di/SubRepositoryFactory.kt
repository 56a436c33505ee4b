/*
 * Koin definition that builds the sub repository from SharedPreferences and the sub data source.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.data.repository.sub.SubRepositoryImpl
import ua.com.sydetix.data.repository.sub.source.SubDataSource
import ua.com.sydetix.domain.repository.SubRepository

internal object SubRepositoryFactory : (Scope, ParametersHolder) -> SubRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): SubRepository {
        // The repository reads preferences directly as well as going through its data source.
        return SubRepositoryImpl(
            sharedPref = scope.get<SharedPreferences>(),
            subDataSource = scope.get<SubDataSource>()
        )
    }
}
