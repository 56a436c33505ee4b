/*
 * Applies the password rules and, once Firebase has accepted the change, passes the new password
 * to the credits use case.
 */
package ua.com.sydetix.speakukrainianandroid.ui.pass

import androidx.lifecycle.ViewModel
import ua.com.sydetix.core.validator.Validator
import ua.com.sydetix.domain.usecase.credits.CreditsUseCase

class ChangePasswordViewModel(
    private val validator: Validator,
    private val creditsUseCase: CreditsUseCase
) : ViewModel() {

    fun validatePassword(password: String): Boolean =
        validator.isPasswordValid(password)

    /**
     * An exact, case-sensitive comparison.
     */
    fun validatePasswordConfirmation(password: String, passwordConfirmation: String): Boolean =
        password == passwordConfirmation

    fun savePassword(password: String) {
        creditsUseCase.updatePassword(password)
    }
}
