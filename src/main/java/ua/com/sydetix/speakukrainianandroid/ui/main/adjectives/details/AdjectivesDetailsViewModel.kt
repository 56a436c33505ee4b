/*
 * Holds the state for one adjective's detail screen: one LiveData carries the adjective loaded by
 * id, the other carries whether it is saved. Each request runs on viewModelScope and posts loading
 * first, then the result. Toggling the save state writes through the save iterator and then
 * re-reads the saved flag, so the save stream shows the new value.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.adjectives.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.sydetix.core.livedata.Resource
import ua.com.sydetix.domain.model.data.AdjectiveModel
import ua.com.sydetix.domain.model.data.DataModel
import ua.com.sydetix.domain.usecase.adjectives.GetAdjectivesUseCase
import ua.com.sydetix.domain.usecase.save.SaveIterator

class AdjectivesDetailsViewModel(
    private val getAdjectivesUseCase: GetAdjectivesUseCase,
    private val saveIterator: SaveIterator
) : ViewModel() {

    private val _statusAdjective = MutableLiveData<Resource<AdjectiveModel?>>()
    val statusAdjective get() = _statusAdjective

    private val _statusSave = MutableLiveData<Resource<Boolean>>()
    val statusSave get() = _statusSave

    /**
     * If the use case returns null, the screen receives a success whose data is null rather than
     * an error.
     */
    fun getAdjective(id: Int){
        viewModelScope.launch {
            // Loading is posted first so observers can show progress; it is replaced by success
            // once the use case returns, or by an error when it throws.
            _statusAdjective.value = Resource.loading()
            try {
                _statusAdjective.value = Resource.success(getAdjectivesUseCase(id))
            } catch (e: Exception) {
                _statusAdjective.value = Resource.error(e)
            }
        }

    }

    /**
     * isSaved is called only after toggleSave returns, so the re-read sees the toggled value.
     */
    fun toggleSave(id : Int){
        viewModelScope.launch {
            saveIterator.toggleSave(id, DataModel.Type.ADJECTIVE)
            isSaved(id)
        }
    }

    fun isSaved(id : Int){
        viewModelScope.launch {
            _statusSave.value = Resource.loading()
            _statusSave.value = Resource.success(saveIterator.isSaved(id, DataModel.Type.ADJECTIVE))
        }
    }

}
