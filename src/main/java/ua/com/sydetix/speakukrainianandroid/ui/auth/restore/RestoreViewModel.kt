/*
 * Gives the restore screen its email check, returning the injected validator's verdict unchanged.
 */
package ua.com.sydetix.speakukrainianandroid.ui.auth.restore

import androidx.lifecycle.ViewModel
import ua.com.sydetix.core.validator.Validator

class RestoreViewModel(
    private val validator: Validator
) : ViewModel() {
    fun validateEmail(email: String): Boolean {
        return validator.isEmailValid(email)
    }
}
