/*
 * Loads adjective entries for a screen, either the full list or the results of a text search, and
 * publishes them through one LiveData as loading and then success. Both paths drop saved entries,
 * sort by the Ukrainian collator over the lowercased letters of the Ukrainian text, and clear the
 * premium flag for subscribers.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.adjectives.container

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.com.sydetix.core.livedata.Resource
import ua.com.sydetix.domain.model.data.AdjectiveModel
import ua.com.sydetix.domain.usecase.adjectives.GetAdjectivesUseCase
import ua.com.sydetix.domain.usecase.search.SearchUseCase
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.speakukrainianandroid.utils.SortUk

class AdjectiveViewModel(
    private val getAdjectivesUseCase: GetAdjectivesUseCase,
    private val searchUseCase: SearchUseCase,
    private val subIterator: SubIterator
) : ViewModel() {

    private val _adjectivesStatus = MutableLiveData<Resource<List<AdjectiveModel>>>()
    val adjectivesStatus: MutableLiveData<Resource<List<AdjectiveModel>>> = _adjectivesStatus
    /**
     * Stays true only while a non-blank query is active; getAdjectives resets it.
     */
    private var isInSearch = false
    var query = ""
    val isSearch get() = isInSearch
    private fun isSub() = subIterator.isSub()

    /** The load in flight; the next load cancels it, so an older result can't overwrite a newer one. */
    private var loadJob: Job? = null

    fun getAdjectives() {
        isInSearch = false
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Loading is posted before the suspend call, so observers see loading and then
            // success; no error state is ever emitted.
            _adjectivesStatus.value = Resource.loading()
            _adjectivesStatus.value = Resource.success(
                getAdjectivesUseCase().filter { !it.isSaved  }
                    // sort by the letters of the Ukrainian text only, lowercased
                    .sortedWith(compareBy(SortUk.collatorUa()) { it.contextUa.filter { it.isLetter() }.lowercase()} )
                    .map {
                        mapPremiumContent(it)
                    }
            )
        }
    }

    /**
     * Subscription is checked for each item as it is mapped, so subscribers get copies with
     * premiumContent cleared and everyone else gets the model unchanged.
     */
    private fun mapPremiumContent(adjectiveModel: AdjectiveModel) =
        if (isSub()) adjectiveModel.copy(premiumContent = false)
        else adjectiveModel


    fun search(query: String) {
        // The query is stored even when blank, so it always mirrors the last input.
        this.query = query
        isInSearch = query.isNotBlank()
        // A query such as "  " is blank, so search mode turns off and the full list reloads.
        if (query.isBlank()) {
            getAdjectives()
            return
        }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _adjectivesStatus.value = Resource.loading()
            val result = searchUseCase.searchAdjectives(query)
            _adjectivesStatus.value = Resource.success(
                result.filter { !it.isSaved }
                    .sortedWith(compareBy(SortUk.collatorUa()) { it.contextUa.filter { it.isLetter() }.lowercase()} )
                    .map { mapPremiumContent(it) }
            )
        }
    }

}
