/*
 * Loads idioms for a list screen, either all of them or the results of a search. Each load
 * publishes through one LiveData, first as loading and then as success. Both paths drop saved
 * idioms and sort by Ukrainian collation on the context's lowercased letters. They also clear the
 * premium flag when the user is subscribed.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.idioms.container

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.com.sydetix.core.livedata.Resource
import ua.com.sydetix.domain.model.data.IdeomModel
import ua.com.sydetix.domain.usecase.ideoms.GetIdeomsUseCase
import ua.com.sydetix.domain.usecase.search.SearchUseCase
import ua.com.sydetix.domain.usecase.sub.SubIterator
import ua.com.sydetix.speakukrainianandroid.utils.SortUk

class IdiomsViewModel(
    private val getIdiomsUseCase: GetIdeomsUseCase,
    private val searchUseCase: SearchUseCase,
    private val subIterator: SubIterator
) : ViewModel() {
    /**
     * Set before the coroutine starts, so it reflects the requested mode even while a load is
     * still running.
     */
    private var isInSearch: Boolean = false
    val isSearch: Boolean get() = isInSearch

    private val _ideomStatus = MutableLiveData<Resource<List<IdeomModel>>>()
    val ideomStatus: MutableLiveData<Resource<List<IdeomModel>>>
        get() = _ideomStatus
    /**
     * Written only by search, holding the latest query as given, blank included.
     */
    var query: String = ""
    /** The load in flight; the next load cancels it, so an older result can't overwrite a newer one. */
    private var loadJob: Job? = null

    fun getIdeoms() {
        isInSearch = false
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _ideomStatus.value = Resource.loading()
            val ideoms = getIdiomsUseCase()
                .filter { !it.isSaved }
                // Ukrainian collation on the letters of the context, ignoring case
                .sortedWith(compareBy(SortUk.collatorUa()) {
                    it.contextUa.filter { ua -> ua.isLetter() }.lowercase()
                }).map {
                    mapPremiumContent(it)
                }
            _ideomStatus.value = Resource.success(ideoms)
        }
    }

    private fun isSub(): Boolean {
        return subIterator.isSub()
    }

    /**
     * The subscription is read on every item of every load, so a change shows on the next load.
     */
    private fun mapPremiumContent(ideomModel: IdeomModel): IdeomModel {
        return if (isSub()) {
            ideomModel.copy(
                premiumContent = false
            )
        } else {
            ideomModel
        }
    }

    fun search(query: String) {
        this.query = query
        isInSearch = query.isNotBlank()
        // A blank query such as "  " shows the full list and turns search mode off.
        if (query.isBlank()) return getIdeoms()
        // The earlier load is cancelled, so only the newest launch sets the value.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _ideomStatus.value = Resource.loading()
            val search = searchUseCase.searchIdioms(
                query
            )
                .filter { !it.isSaved }
                .sortedWith(compareBy(SortUk.collatorUa()) {
                    it.contextUa.filter { ua -> ua.isLetter() }.lowercase()
                })
                .map {
                    mapPremiumContent(it)
                }
            _ideomStatus.value = Resource.success(search)
        }
    }
}
