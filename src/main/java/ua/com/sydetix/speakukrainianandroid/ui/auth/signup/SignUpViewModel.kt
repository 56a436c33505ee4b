/*
 * Backs the sign-up screen. The field checks either call validator or compare strings directly.
 * signUp runs authIterator.signUp in viewModelScope and publishes loading, then success or error,
 * through authStatus for the view to observe.
 */
package ua.com.sydetix.speakukrainianandroid.ui.auth.signup

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.sydetix.core.livedata.Resource
import ua.com.sydetix.core.validator.Validator
import ua.com.sydetix.domain.usecase.auth.AuthIterator
import ua.com.sydetix.domain.usecase.credits.CreditsUseCase
import ua.com.sydetix.domain.utils.NetworkResult

class SignUpViewModel(
        private val validator: Validator,
        private val authIterator: AuthIterator,
        private val creditsUseCase: CreditsUseCase
): ViewModel() {

    private val _authStatus = MutableLiveData<Resource<Unit>>()
    val authStatus = _authStatus

    var photo: Uri? = null

    fun validateEmail(email: String) = validator.isEmailValid(email)
    fun validatePassword(password: String) = validator.isPasswordValid(password)
    fun validateName(name: String) = validator.isFullNameValid(name)
    /**
     * This is an exact, case-sensitive match, so two empty strings pass.
     */
    fun validateConfirmPassword(password: String, confirmPassword: String) = password == confirmPassword
    fun validateCountry(country: String) = country.isNotBlank()

    /**
     * tempPassword defaults to password. Only tempPassword, not password, is handed to
     * creditsUseCase after a success.
     */
    fun signUp(
        email: String, password: String, name: String, country: String, photo: String?,
        tempPassword: String = password
    ) {
        viewModelScope.launch {
            // Posted on the main thread before the suspending call, so observers can show progress
            // while the request runs.
            _authStatus.value = Resource.loading()

            when (val result = authIterator.signUp(
                email, password, name, country, photo
            )) {
                is NetworkResult.Success -> {
                    // Runs only on Success, so a failed sign-up leaves creditsUseCase untouched.
                    // Both updates finish before success is posted.
                    creditsUseCase.updateEmail(email)
                    creditsUseCase.updatePassword(tempPassword)
                    _authStatus.value = Resource.success(result.data)
                }
                is NetworkResult.Error -> {
                    // Error carries only a message, so it is wrapped in a plain Throwable and both
                    // failure branches emit the same Resource.error shape.
                    _authStatus.value = Resource.error(Throwable(result.message))
                }
                is NetworkResult.Exception -> {
                    _authStatus.value = Resource.error(result.exception)
                }
            }
        }
    }
}
