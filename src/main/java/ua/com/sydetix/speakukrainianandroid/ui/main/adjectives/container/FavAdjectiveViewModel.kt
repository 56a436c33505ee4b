/*
 * Loads the user's saved adjectives and publishes them through LiveData, either as the full saved
 * list or narrowed by a search query. Both paths post a loading state, fetch from a use case, keep
 * only saved items, sort them the same way, then clear the premium flag when the user is
 * subscribed. isInSearch and query record which path produced the current list.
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

class FavAdjectiveViewModel(
    private val getAdjectivesUseCase: GetAdjectivesUseCase,
    private val searchUseCase: SearchUseCase,
    private val subIterator: SubIterator
) : ViewModel() {

    private var isInSearch = false

    /**
     * Every load posts loading first, then success, so observers see both states in that order
     * each time.
     */
    private val _adjectivesStatus = MutableLiveData<Resource<List<AdjectiveModel>>>()
    val adjectivesStatus: MutableLiveData<Resource<List<AdjectiveModel>>> = _adjectivesStatus

    var query: String = ""
    val isSearch get() = isInSearch

    private fun isSub() = subIterator.isSub()

    /** The load in flight; the next load cancels it, so an older result can't overwrite a newer one. */
    private var loadJob: Job? = null

    fun getAdjectives() {
        // Search mode is cleared before the coroutine starts, so isSearch already reads false
        // while the list is loading.
        isInSearch = false
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _adjectivesStatus.value = Resource.loading()
            // Saved adjectives only, ordered by their letters (lowercased) with the Ukrainian collator
            val adjectives = getAdjectivesUseCase().filter { it.isSaved }
                .sortedWith(compareBy(SortUk.collatorUa()) { it.contextUa.filter { c -> c.isLetter() }.lowercase() })
            _adjectivesStatus.value = Resource.success(adjectives.map { mapPremiumContent(it) })
        }
    }

    // Subscribers get premium content unlocked
    private fun mapPremiumContent(adjectiveModel: AdjectiveModel): AdjectiveModel {
        // For example, an item with premiumContent true becomes a copy with premiumContent false for a
        // subscriber. Otherwise the same instance passes through unchanged.
        return if (isSub()) {
            adjectiveModel.copy(premiumContent = false)
        } else {
            adjectiveModel
        }
    }


    fun search(query: String) {
        this.query = query
        isInSearch = query.isNotBlank()
        // A blank query such as "  " falls back to the full saved list instead of searching.
        if (query.isBlank()) {
            getAdjectives()
            return
        }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _adjectivesStatus.value = Resource.loading()
            // Results are filtered and sorted exactly as in getAdjectives, so an item keeps the same
            // relative order in both modes.
            val adjectives = searchUseCase.searchAdjectives(query).filter { it.isSaved }
                .sortedWith(compareBy(SortUk.collatorUa()) { it.contextUa.filter { c -> c.isLetter() }.lowercase() })
            _adjectivesStatus.value = Resource.success(adjectives.map { mapPremiumContent(it) })
        }
    }
}
