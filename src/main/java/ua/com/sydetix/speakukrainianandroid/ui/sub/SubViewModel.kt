/*
 * Holds the state of a subscription screen and publishes it through two LiveData holders, each
 * wrapping a Resource. Each network call first posts loading, then runs on viewModelScope and
 * turns the NetworkResult branch into a success or error Resource. The list and isPrimary getters
 * read the last posted list value, so they only work after a success has been posted.
 */
package ua.com.sydetix.speakukrainianandroid.ui.sub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.sydetix.core.livedata.Resource
import ua.com.sydetix.data.manager.account.AccountManager
import ua.com.sydetix.domain.model.sub.SubModel
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.domain.utils.NetworkResult

class SubViewModel constructor(
    private val subIterator: SubIterator,
    private val accountManager: AccountManager
) : ViewModel() {

    val listStatus = MutableLiveData<Resource<SubModel>>()
    val updateStatus = MutableLiveData<Resource<Unit>>()

    /**
     * Throws if listStatus has no value yet or the current Resource has no data, so read it only
     * after a success has been posted.
     */
    val list: SubModel
        get() = listStatus.value!!.data!!

    val isPrimary: Boolean
        get() = list.title.equals("primary")

    val isHideGift: Boolean
        get() = accountManager.isHideGiftCode()

    fun getSubList() {
        listStatus.value = Resource.loading()

        viewModelScope.launch {
            when (val result = subIterator.getSubList(null)) {
                is NetworkResult.Success -> {
                    listStatus.value = Resource.success(result.data)
                }
                is NetworkResult.Error -> {
                    // Error carries only a message, so it is wrapped in a new Throwable to fit
                    // Resource.error.
                    listStatus.value = Resource.error(Throwable(result.message))
                }
                is NetworkResult.Exception -> {
                    listStatus.value = Resource.error(result.exception)
                }
            }
        }
    }

    /**
     * Publishes a model the caller already has, with no request made. Observers still see loading
     * posted before success.
     */
    fun getSubList(model: SubModel) {
        listStatus.value = Resource.loading()

        viewModelScope.launch {
            listStatus.value = Resource.success(model)
        }
    }

    /**
     * Reports only the outcome: success carries Unit, and failures are mapped the same way as in
     * getSubList.
     */
    fun updateSub(type: String, id: String) {
        updateStatus.value = Resource.loading()

        viewModelScope.launch {
            when (val result = subIterator.updateSub(type, id)) {
                is NetworkResult.Success -> {
                    updateStatus.value = Resource.success(Unit)
                }
                is NetworkResult.Error -> {
                    updateStatus.value = Resource.error(Throwable(result.message))
                }
                is NetworkResult.Exception -> {
                    updateStatus.value = Resource.error(result.exception)
                }
            }
        }
    }

    /**
     * Passes the flag straight to subIterator and posts no status.
     */
    fun saveSub(sub: Boolean) {
        subIterator.saveSub(sub)
    }
}
