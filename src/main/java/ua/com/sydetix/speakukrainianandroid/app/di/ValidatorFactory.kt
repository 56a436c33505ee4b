/*
 * Builds the Validator for the dependency graph by returning a new ValidatorImpl on every call,
 * without reading anything from the scope.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.com.sydetix.core.validator.Validator
import ua.com.sydetix.core.validator.ValidatorImpl

internal object ValidatorFactory: (Scope, ParametersHolder) -> Validator {
    override fun invoke(scope: Scope, params: ParametersHolder): Validator {
        return ValidatorImpl()
    }
}
