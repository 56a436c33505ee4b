/*
 * Decides where the launch screen goes next: checkAuth refreshes the session and publishes
 * loading, then one outcome on stateStatus. A failed refresh (Error) leads to AUTH, and an
 * Exception leads to AUTH only for a bad token and otherwise to MAIN. A successful refresh loads
 * content first, then yields MAIN or an error. setSub only passes the subscription flag to its
 * store.
 */
package ua.com.sydetix.speakukrainianandroid.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.sydetix.core.livedata.Resource
import ua.com.sydetix.domain.usecase.auth.AuthIterator
import ua.com.sydetix.domain.usecase.content.LoadContentUseCase
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.domain.utils.NetworkResult

class SplashViewModel(
    private val authIterator: AuthIterator,
    private val loadContentUseCase: LoadContentUseCase,
    private val subIterator: SubIterator
) : ViewModel() {

    enum class State {
        AUTH,
        MAIN
    }

    private val _stateStatus = MutableLiveData<Resource<State>>()
    val stateStatus: MutableLiveData<Resource<State>> = _stateStatus

    fun setSub(sub: Boolean) {
        subIterator.saveSub(sub)
    }

    fun checkAuth() {
        viewModelScope.launch {
            // Emitted before the refresh, so observers see loading while the network call runs.
            _stateStatus.value = Resource.loading()
            when (val result = authIterator.refresh()) {
                is NetworkResult.Error -> {
                    _stateStatus.value = Resource.success(State.AUTH)
                }
                is NetworkResult.Exception -> {
                    // Only a bad-token exception forces re-login; any other exception still opens
                    // MAIN.
                    if (result.isBadToken()) {
                        _stateStatus.value = Resource.success(State.AUTH)
                    } else {
                        _stateStatus.value = Resource.success(State.MAIN)
                    }
                }
                is NetworkResult.Success -> {
                    loadContent()
                }
            }
        }
    }

    private suspend fun loadContent() {
        when (val result = loadContentUseCase()) {
            is NetworkResult.Error -> {
                // Error carries only a message, so it is wrapped in a Throwable for the activity's
                // error dialog.
                _stateStatus.value = Resource.error(Throwable(result.message))
            }
            is NetworkResult.Exception -> {
                _stateStatus.value = Resource.error(result.exception)
            }
            is NetworkResult.Success -> {
                _stateStatus.value = Resource.success(State.MAIN)
            }
        }
    }
}
