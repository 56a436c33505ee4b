/*
 * Holds the profile screen's state and runs its account operations in viewModelScope. Delete,
 * logout, load and update each first post Resource.loading() to their own LiveData, then post the
 * mapped success or error when the call returns. The email getter reads the last account result,
 * so it reflects getAccountInfo. Validation helpers run synchronously and touch no LiveData.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.sydetix.core.livedata.Resource
import ua.com.sydetix.core.validator.Validator
import ua.com.sydetix.domain.model.account.AccountInfoModel
import ua.com.sydetix.domain.usecase.account.GetAccountInfoUseCase
import ua.com.sydetix.domain.usecase.account.UpdateAccountInfoUseCase
import ua.com.sydetix.domain.usecase.auth.AuthIterator
import ua.com.sydetix.domain.usecase.credits.CreditsUseCase
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.domain.utils.NetworkResult
import ua.com.sydetix.speakukrainianandroid.utils.auth.AuthIterator.AuthType

class ProfileViewModel(
    private val getAccountInfoUseCase: GetAccountInfoUseCase,
    private val updateAccountInfoUseCase: UpdateAccountInfoUseCase,
    private val authIterator: AuthIterator,
    private val validator: Validator,
    private val creditsUseCase: CreditsUseCase,
    private val subIterator: SubIterator
) : ViewModel() {
    enum class ProfileField {
        NAME, EMAIL, PHOTO, COUNTRY
    }

    /**
     * These getters ask their source on every access, so they always give the current value rather
     * than one captured at construction.
     */
    val isSub get() = subIterator.isSub()
    val password get() = creditsUseCase.password
    /**
     * Null until a loaded Resource carrying account data has been posted, and whenever the current
     * Resource has no data.
     */
    val email get() = _statusAccount.value?.data?.email

    // The auth type comes from the app-level AuthIterator, not the domain one
    val type
        get() = AuthType.fromString(
            creditsUseCase.type ?: ""
        )

    /**
     * A public var set from outside; this class's own methods don't branch on it.
     */
    var profileField: ProfileField? = null

    /**
     * Each operation has its own LiveData, so a loading or error state from one operation never
     * replaces another operation's state.
     */
    private val _statusAccount = MutableLiveData<Resource<AccountInfoModel>>()
    val statusAccount: MutableLiveData<Resource<AccountInfoModel>> = _statusAccount
    private val _statusUpdate = MutableLiveData<Resource<Unit>>()
    val statusUpdate: MutableLiveData<Resource<Unit>> = _statusUpdate
    private val _statusDelete = MutableLiveData<Resource<Unit>>()
    val statusDelete: MutableLiveData<Resource<Unit>> = _statusDelete
    private val _statusLogout = MutableLiveData<Resource<Unit>>()
    val statusLogout: MutableLiveData<Resource<Unit>> = _statusLogout

    /**
     * Error results carry only a message, so it is wrapped in a Throwable; observers then receive
     * a Throwable for both Error and Exception failures.
     */
    fun deleteAccount() {
        viewModelScope.launch {
            _statusDelete.value = Resource.loading()

            authIterator.delete().apply {
                when (this) {
                    is NetworkResult.Success -> _statusDelete.value = Resource.success(data)
                    is NetworkResult.Error -> _statusDelete.value =
                        Resource.error(Throwable(message))

                    is NetworkResult.Exception -> _statusDelete.value = Resource.error(exception)
                }
            }
        }
    }

    /**
     * Follows the same loading-then-result steps as deleteAccount, posting to statusLogout
     * instead.
     */
    fun logout() {
        viewModelScope.launch {
            _statusLogout.value = Resource.loading()

            authIterator.logout().apply {
                when (this) {
                    is NetworkResult.Success -> _statusLogout.value = Resource.success(data)
                    is NetworkResult.Error -> _statusLogout.value =
                        Resource.error(Throwable(message))

                    is NetworkResult.Exception -> _statusLogout.value = Resource.error(exception)
                }
            }
        }
    }

    /**
     * This use case returns the model or null rather than a NetworkResult, so null is the only
     * failure case and is reported as BadTokenException.
     */
    fun getAccountInfo() {
        viewModelScope.launch {
            _statusAccount.value = Resource.loading()

            getAccountInfoUseCase().apply {
                when (this) {
                    null -> _statusAccount.value =
                        Resource.error(NetworkResult.Exception.BadTokenException())

                    else -> _statusAccount.value = Resource.success(this)
                }
            }
        }
    }

    /**
     * Every argument defaults to null, so callers can pass only the fields they are changing; the
     * nulls are handed to the use case unchanged.
     */
    fun updateAccountInfo(
        email: String? = null,
        name: String? = null,
        country: String? = null,
        avatar: String? = null
    ) {
        viewModelScope.launch {
            _statusUpdate.value = Resource.loading()

            updateAccountInfoUseCase(email, name, country, avatar).apply {
                when (this) {
                    is NetworkResult.Success -> _statusUpdate.value = Resource.success(data)
                    is NetworkResult.Error -> _statusUpdate.value =
                        Resource.error(Throwable(message))

                    is NetworkResult.Exception -> _statusUpdate.value = Resource.error(exception)
                }
            }
        }
    }

    fun validateEmail(email: String): Boolean {
        return validator.isEmailValid(email)
    }

    fun validateName(name: String): Boolean {
        return validator.isFullNameValid(name)
    }

    /**
     * Only rejects empty or whitespace-only input: "  " fails, while any visible character such as
     * "X" passes.
     */
    fun validateCountry(country: String): Boolean {
        return country.isNotBlank()
    }

    /**
     * Writes to creditsUseCase only and leaves _statusAccount unchanged, so the email getter keeps
     * the old address until getAccountInfo runs again.
     */
    fun updateEmail(email: String) = creditsUseCase.updateEmail(email)

}
