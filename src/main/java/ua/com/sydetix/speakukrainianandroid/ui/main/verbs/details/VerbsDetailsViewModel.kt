/*
 * Loads one verb and whether it is saved, for a details screen, and publishes each as Resource
 * states through LiveData. getVerb fills statusVerb from the use case. toggleSave flips the saved
 * flag through saveIterator and then calls isSaved, so statusSave is reread after the toggle. Each
 * public call starts its own coroutine in viewModelScope, which is cancelled when the ViewModel is
 * cleared.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.verbs.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.sydetix.core.livedata.Resource
import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.domain.model.data.VerbModel
import ua.com.sydetix.domain.usecase.save.SaveIterator
import ua.com.sydetix.domain.usecase.verbs.GetVerbsUseCase

class VerbsDetailsViewModel(
    private val getVerbsUseCase: GetVerbsUseCase,
    private val saveIterator: SaveIterator
) : ViewModel() {

    private val _statusVerb = MutableLiveData<Resource<VerbModel?>>()
    val statusVerb: MutableLiveData<Resource<VerbModel?>> = _statusVerb

    private val _statusSave = MutableLiveData<Resource<Boolean>>()
    val statusSave: MutableLiveData<Resource<Boolean>> = _statusSave

    /**
     * Emits loading, then success with the verb for this id, or an error when the use case throws;
     * the loading state is visible to observers before the use case returns.
     */
    fun getVerb(id: Int) {
        viewModelScope.launch {
            _statusVerb.value = Resource.loading()
            try {
                val verb = getVerbsUseCase(id)
                _statusVerb.value = Resource.success(verb)
            } catch (e: Exception) {
                _statusVerb.value = Resource.error(e)
            }
        }
    }

    /**
     * Holds no state of its own; statusSave is updated only by the isSaved call that follows.
     */
    fun toggleSave(id: Int) {
        viewModelScope.launch {
            saveIterator.toggleSave(id, DataModel.Type.VERB)
            // toggleSave has returned before this line runs, so the flag is read after the toggle
            // call, in a new coroutine.
            isSaved(id)
        }
    }

    fun isSaved(id: Int) {
        viewModelScope.launch {
            // Observers see loading first, then success with the flag; this method has no catch,
            // so it emits no error state.
            _statusSave.value = Resource.loading()
            val isSaved = saveIterator.isSaved(id, DataModel.Type.VERB)
            _statusSave.value = Resource.success(isSaved)
        }
    }
}
