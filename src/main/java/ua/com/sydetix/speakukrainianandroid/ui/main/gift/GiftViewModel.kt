/*
 * Sends an action code through SubIterator on viewModelScope and publishes the progress as
 * Resource values in statusSub. It emits loading first, then either success with the SubModel or
 * an error. An Error result becomes a Throwable built from its message, and an Exception result
 * passes its original exception through. validateCode is the local check the screen runs before
 * calling sendCode.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.gift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.sydetix.core.livedata.Resource
import ua.com.sydetix.domain.model.sub.SubModel
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.domain.utils.NetworkResult

class GiftViewModel(
    private val subIterator: SubIterator
) : ViewModel() {
    private val _statusSub = MutableLiveData<Resource<SubModel>>()
    val statusSub: LiveData<Resource<SubModel>> = _statusSub

    fun sendCode(code: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which is why setting value directly is
            // allowed here.
            _statusSub.value = Resource.loading()
            when (val result = subIterator.getSubList(code)) {
                is NetworkResult.Success -> {
                    _statusSub.value = Resource.success(result.data)
                }
                is NetworkResult.Error -> {
                    _statusSub.value = Resource.error(Throwable(result.message))
                }
                is NetworkResult.Exception -> {
                    _statusSub.value = Resource.error(result.exception)
                }
            }
        }
    }

    /**
     * Rejects empty and whitespace-only codes. For example, "" and "  " give false, while " ab "
     * gives true.
     */
    fun validateCode(code: String) = !code.isBlank()
}
