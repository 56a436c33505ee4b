/*
 * Koin definition for the content processor, which needs nothing from the scope.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.data.processor.content.ContentProcessor
import ua.com.sydetix.data.processor.content.ContentProcessorImpl

internal object ContentProcessorFactory : (Scope, ParametersHolder) -> ContentProcessor {
    override fun invoke(scope: Scope, params: ParametersHolder): ContentProcessor {
        // Builds a new processor on each call; the single registration makes Koin call this only
        // once.
        return ContentProcessorImpl()
    }
}
