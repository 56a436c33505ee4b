/*
 * Loads the verb list or search results for a screen, drops saved verbs, sorts them and clears the
 * premium flag for subscribers. Both getVerbs and search post loading and then success to the same
 * LiveData, and each cancels the load before it, so the newest one sets the final value. A blank
 * search falls back to getVerbs and clears the search flag.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.verbs.container

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.com.sydetix.core.livedata.Resource
import ua.com.sydetix.domain.model.data.VerbModel
import ua.com.sydetix.domain.usecase.search.SearchUseCase
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.domain.usecase.verbs.GetVerbsUseCase
import ua.com.sydetix.speakukrainianandroid.utils.SortUk

class VerbsViewModel(
    private val getVerbsUseCase: GetVerbsUseCase,
    private val searchUseCase: SearchUseCase,
    private val subIterator: SubIterator,
) : ViewModel() {

    private val _verbsStatus: MutableLiveData<Resource<List<VerbModel>>> =
        MutableLiveData()
    val verbsStatus: MutableLiveData<Resource<List<VerbModel>>>
        get() = _verbsStatus

    /**
     * True only after search gets a non-blank query; getVerbs always resets it to false.
     */
    private var isInSearch = false
    /**
     * Holds the last text passed to search, blank text included.
     */
    var query: String = ""

    /**
     * Checks if user has premium subscription or not
     * @return true if has, false if not
     */
    private fun isSub(): Boolean {
        return subIterator.isSub()
    }

    /** The load in flight; the next load cancels it, so an older result can't overwrite a newer one. */
    private var loadJob: Job? = null

    fun getVerbs() {
        isInSearch = false

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _verbsStatus.value = Resource.loading()
            // The sort key keeps only letters, lowercased, and compares them with the Ukrainian
            // collator, so "би-ти" sorts as "бити".
            var verbs =
                getVerbsUseCase().filter { !it.isSaved }
                    .sortedWith(compareBy(SortUk.collatorUa()) { it.contextUa.filter { letter -> letter.isLetter() }.lowercase() })
            // Each item goes through mapPremiumContent, which asks subIterator again for every
            // verb.
            verbs = verbs.map {
                mapPremiumContent(it)
            }
            _verbsStatus.value = Resource.success(verbs)
        }
    }

    /**
     * Unlocks premium content for subscribers
     */
    private fun mapPremiumContent(verbModel: VerbModel): VerbModel {
        // copy changes only premiumContent; non-subscribers get the same model back unchanged.
        return if (isSub())
            verbModel.copy(
                premiumContent = false,
            )
        else verbModel
    }

    fun isSearch(): Boolean {
        return isInSearch
    }

    fun search(query: String) {
        this.query = query
        // Whitespace-only text counts as blank, so it reloads the full list rather than searching.
        isInSearch = query.isNotBlank()
        if (query.isBlank()) {
            getVerbs()
            return
        }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _verbsStatus.value = Resource.loading()
            var results =
                searchUseCase.searchVerbs(query).filter { !it.isSaved }
                    .sortedWith(compareBy(SortUk.collatorUa()) { it.contextUa.filter { letter -> letter.isLetter() }.lowercase() })
            results = results.map {
                mapPremiumContent(it)
            }
            _verbsStatus.value = Resource.success(results)
        }
    }
}
