/*
 * Publishes the user's saved verbs as LiveData, either the full list or the matches for a search
 * query. Both paths post a loading Resource, then a success Resource. Each path keeps only verbs
 * with isSaved set, sorts them with the Ukrainian collator, and clears the premium flag when the
 * subscription check returns true. A blank search falls back to getVerbs, which also resets the
 * search flag.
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

class FavVerbsViewModel(
    private val getVerbsUseCase: GetVerbsUseCase,
    private val searchUseCase: SearchUseCase,
    private val subIterator: SubIterator
) : ViewModel() {
    private val _verbsStatus = MutableLiveData<Resource<List<VerbModel>>>()
    val verbsStatus: MutableLiveData<Resource<List<VerbModel>>>
        get() = _verbsStatus

    /**
     * True only while a non-blank query is active, because getVerbs always sets it back to false.
     */
    private var isInSearch = false
    val isSearch: Boolean
        get() = isInSearch

    var query: String = ""

    private fun isSub(): Boolean {
        return subIterator.isSub()
    }

    /** The load in flight; the next load cancels it, so an older result can't overwrite a newer one. */
    private var loadJob: Job? = null

    fun getVerbs(){
        isInSearch = false
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Loading is posted inside the coroutine before the use case runs, so observers see it
            // before any results arrive.
            _verbsStatus.value = Resource.loading()
            _verbsStatus.value = Resource.success(
                getVerbsUseCase().filter {
                    it.isSaved
                }.sortedWith(compareBy(SortUk.collatorUa()) {
                    // Sort by the letters only, lowercased, using the Ukrainian collator
                    it.contextUa.filter { ch ->
                        ch.isLetter()
                    }.lowercase()
                }).map {
                    mapPremiumContent(it)
                }
            )
        }
    }

    /**
     * When subscribed, returns a copy with premiumContent false; otherwise returns the same instance
     * unchanged.
     */
    private fun mapPremiumContent(verbModel: VerbModel): VerbModel {
        return if (isSub()){
            verbModel.copy(
                premiumContent = false
            )
        } else
            verbModel
    }

    fun search(query: String){
        this.query = query
        // For a query such as "  ", the flag becomes false and the full saved list reloads, but
        // query still keeps the blank text.
        isInSearch = query.isNotBlank()
        if (query.isBlank()) getVerbs()
        else {
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                _verbsStatus.value = Resource.loading()
                _verbsStatus.value = Resource.success(
                    searchUseCase.searchVerbs(query).filter {
                        it.isSaved
                    }.sortedWith(compareBy(SortUk.collatorUa()) {
                        // Uses the same key as getVerbs, so "Біг!" and "біг" both sort under
                        // "біг".
                        it.contextUa.filter { ch ->
                            ch.isLetter()
                        }.lowercase()
                    }).map {
                        mapPremiumContent(it)
                    }
                )
            }
        }
    }
}
