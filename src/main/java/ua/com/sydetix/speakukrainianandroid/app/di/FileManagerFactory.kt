/*
 * Koin definition that builds the file manager around a Context resolved from the scope.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.com.sydetix.data.manager.file.FileManager
import ua.com.sydetix.data.manager.file.FileManagerImpl

internal object FileManagerFactory : (Scope, ParametersHolder) -> FileManager {
    /**
     * The file manager is used by the auth and account data sources.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FileManager =
        FileManagerImpl(
            context = scope.get()
        )
}
