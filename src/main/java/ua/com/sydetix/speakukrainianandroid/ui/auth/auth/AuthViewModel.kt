/*
 * Drives the login screen: it validates input through Validator, signs in through AuthIterator,
 * stores credentials and the auth type through CreditsUseCase, and picks the start destination
 * from account info. Results reach the UI through two LiveData streams. Each stream is first set
 * to loading, then to a success or error Resource posted from viewModelScope.
 */
package ua.com.sydetix.speakukrainianandroid.ui.auth.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ua.com.sydetix.core.livedata.Resource
import ua.com.sydetix.core.validator.Validator
import ua.com.sydetix.domain.usecase.account.GetAccountInfoUseCase
import ua.com.sydetix.domain.usecase.auth.AuthIterator
import ua.com.sydetix.domain.usecase.credits.CreditsUseCase
import ua.com.sydetix.domain.utils.NetworkResult
import ua.com.sydetix.speakukrainianandroid.utils.auth.AuthIterator.AuthType

class AuthViewModel(
    private val validator: Validator,
    private val authIterator: AuthIterator,
    private val getAccountInfoUseCase: GetAccountInfoUseCase,
    private val creditsUseCase: CreditsUseCase
) : ViewModel() {

    private val _authStatus = MutableLiveData<Resource<Unit?>>()
    val authStatus: MutableLiveData<Resource<Unit?>> = _authStatus

    fun validateEmail(email: String): Boolean {
        return validator.isEmailValid(email)
    }

    fun validatePassword(password: String): Boolean {
        return validator.isPasswordValid(password)
    }

    fun login(
        email: String,
        password: String,
        tempPassword: String
    ) {
        viewModelScope.launch {
            _authStatus.value = Resource.loading()

            // Suspends until the sign-in returns; only the Success branch stores credentials.
            val signInResponse = authIterator.login(email, password)
            when (signInResponse) {
                is NetworkResult.Success -> {
                    saveEmail(email)
                    // Persists tempPassword rather than the password sent to login, and both saves
                    // happen before success is posted.
                    savePassword(tempPassword)
                    _authStatus.value = Resource.success(Unit)
                }
                is NetworkResult.Error -> _authStatus.value =
                    Resource.error(Throwable(signInResponse.message))
                is NetworkResult.Exception -> _authStatus.value =
                    Resource.error(signInResponse.exception)
            }
        }
    }

    private val _authState = MutableLiveData<Resource<AuthState?>>()
    val authState: MutableLiveData<Resource<AuthState?>> = _authState

    fun checkAuth() {
        viewModelScope.launch {
            _authState.value = Resource.loading()

            val data = getAccountInfoUseCase()
            // Null account info yields SPLASH, a blank name yields DATA, and anything else yields
            // MAIN; for example, a name of "  " counts as blank.
            if (data == null) {
                _authState.value = Resource.success(AuthState.SPLASH)
            } else if (data.name.isBlank()) {
                _authState.value = Resource.success(AuthState.DATA)
            } else {
                _authState.value = Resource.success(AuthState.MAIN)
            }
        }
    }

    fun updateType(type: AuthType) {
        creditsUseCase.updateType(type.string)
    }

    val type: AuthType get() {
        // A null stored type becomes an empty string before fromString, so parsing always receives
        // a non-null value.
        return AuthType.fromString(creditsUseCase.type ?: "")
    }

    fun savePassword(password: String) {
        creditsUseCase.updatePassword(password)
    }

    fun saveEmail(email: String) {
        creditsUseCase.updateEmail(email)
    }

    enum class AuthState {
        MAIN,
        DATA,
        SPLASH
    }
}
