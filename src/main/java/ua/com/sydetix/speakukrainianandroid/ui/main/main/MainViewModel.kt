/*
 * Loads two separate sets of screen data through use cases and publishes each as a Resource in its
 * own LiveData, so a view can observe loading and then the outcome. Each method sets loading at
 * once, then runs its use case in viewModelScope and stores the result on the main dispatcher. The
 * two flows share no state, so they can run in either order or repeatedly.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.sydetix.core.livedata.Resource
import ua.com.sydetix.domain.model.account.AccountInfoModel
import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.domain.usecase.account.GetAccountInfoUseCase
import ua.com.sydetix.domain.usecase.data.GetDataUseCase
import ua.com.sydetix.domain.utils.NetworkResult

class MainViewModel(
    private val getDataUseCase: GetDataUseCase,
    private val getAccountInfoUseCase: GetAccountInfoUseCase
) : ViewModel() {

    private val _dataStatus = MutableLiveData<Resource<List<DataModel>>>()
    val dataStatus: MutableLiveData<Resource<List<DataModel>>> = _dataStatus

    fun getData() {
        // Loading is set before the coroutine starts, so observers see it even if the use case
        // returns immediately.
        _dataStatus.value = Resource.loading()
        viewModelScope.launch {
            // Any list the use case returns, including an empty one, is reported as success.
            _dataStatus.value = Resource.success(getDataUseCase())
        }
    }

    private val _accountInfoStatus = MutableLiveData<Resource<AccountInfoModel>>()
    val accountInfoStatus: MutableLiveData<Resource<AccountInfoModel>> = _accountInfoStatus

    fun getProfile() {
        _accountInfoStatus.value = Resource.loading()
        viewModelScope.launch {
            // Runs in viewModelScope, so the call is cancelled when the ViewModel is cleared and
            // no status is set then.
            val account = getAccountInfoUseCase()
            // A missing account means the token is no longer valid
            if (account == null) _accountInfoStatus.value = Resource.error(NetworkResult.Exception.BadTokenException())
            else                     _accountInfoStatus.value = Resource.success(account)
        }
    }

}
