/*
 * Loads one idiom by id and tracks whether it is saved, publishing each result as a Resource
 * through LiveData for the screen to observe. getIdeom and isSaved each emit loading first and
 * then the outcome. toggleSave flips the saved flag and then reuses isSaved, so statusSave
 * reflects the state read after the write.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.idioms.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.sydetix.core.livedata.Resource
import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.domain.model.data.IdeomModel
import ua.com.sydetix.domain.usecase.ideoms.GetIdeomsUseCase
import ua.com.sydetix.domain.usecase.save.SaveIterator

class IdeomDetailsViewModel(
    private val getIdeomsUseCase: GetIdeomsUseCase,
    private val saveIterator: SaveIterator
) : ViewModel() {

    private val _statusIdeom = MutableLiveData<Resource<IdeomModel?>>()
    val statusIdeom: MutableLiveData<Resource<IdeomModel?>> = _statusIdeom

    private val _statusSave = MutableLiveData<Resource<Boolean>>()
    val statusSave: MutableLiveData<Resource<Boolean>> = _statusSave

    /**
     * Each call starts its own coroutine, so overlapping calls for different ids can publish in
     * either order.
     */
    fun getIdeom(id: Int) {
        viewModelScope.launch {
            statusIdeom.value = Resource.loading()
            // A throwing use case, such as for an id that is not stored, is published as an error.
            try {
                statusIdeom.value = Resource.success(getIdeomsUseCase(id))
            } catch (e: Exception) {
                statusIdeom.value = Resource.error(e)
            }
        }
    }

    fun toggleSave(id: Int) {
        viewModelScope.launch {
            saveIterator.toggleSave(id, DataModel.Type.IDEOM)
            // This call runs only after toggleSave has returned, so the refreshed flag is read
            // after the change.
            isSaved(id)
        }
    }

    fun isSaved(id: Int) {
        viewModelScope.launch {
            statusSave.value = Resource.loading()
            statusSave.value = Resource.success(saveIterator.isSaved(id, DataModel.Type.IDEOM))
        }
    }
}
