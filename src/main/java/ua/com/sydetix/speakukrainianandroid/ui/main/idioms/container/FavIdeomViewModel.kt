/*
 * Supplies the screen with the user's saved idioms through one LiveData, either all of them or
 * only those that match a search query. Both paths set loading, then success with a list kept to
 * saved items and sorted by Ukrainian collation. Subscribers also get the premium flag cleared. A
 * blank query sends search back to getIdeoms, and the search flag is set before any loading starts.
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

class FavIdeomViewModel(private val getIdiomsUseCase: GetIdeomsUseCase,
                        private val searchUseCase: SearchUseCase,
                         private val subIterator: SubIterator) : ViewModel() {

    var query : String = ""

    private var isInSearch: Boolean = false
    fun isSearch(): Boolean {
        return isInSearch
    }

    /**
     * This is read again on every access, so the subscription state is checked when each item is
     * mapped.
     */
    private val isSub: Boolean
        get() = subIterator.isSub()

    /**
     * Each call sets loading and then success, and no error state is ever set here.
     */
    val ideomStatus: MutableLiveData<Resource<List<IdeomModel>>> =
        MutableLiveData<Resource<List<IdeomModel>>>()

    /** The load in flight; the next load cancels it, so an older result can't overwrite a newer one. */
    private var loadJob: Job? = null

    fun getIdeoms() {
        isInSearch = false
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            ideomStatus.value = Resource.loading()

            // The sort key keeps only letters and lowercases them, so "«Бути»" and "бути" get the
            // same key.
            ideomStatus.value = Resource.success(getIdiomsUseCase().filter { it.isSaved }
                .sortedWith(
                    compareBy(
                        SortUk.collatorUa()
                    ) { ideom: IdeomModel ->
                        ideom.contextUa
                            .filter { it.isLetter() }
                            .lowercase()
                    }).map { if (isSub) mapPremiumContent(it) else it })


        }

    }

    // Subscribers get the premium content unlocked
    private fun mapPremiumContent(ideomModel: IdeomModel): IdeomModel {
        return ideomModel.copy(
            premiumContent = false
        )
    }


    fun search(query: String) {
        this.query = query
        // A query of only spaces counts as blank, so it clears the flag and reloads the full saved
        // list.
        isInSearch = !query.isBlank()


        if (query.isBlank()) {
            getIdeoms()
            return
        }

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            ideomStatus.value = Resource.loading()
            ideomStatus.value = Resource.success(searchUseCase.searchIdioms(query)
                .filter { it.isSaved }
                .sortedWith(compareBy(SortUk.collatorUa()) { ideom: IdeomModel ->
                    ideom.contextUa.filter { it.isLetter() }.lowercase()
                })
                .map { if (isSub) mapPremiumContent(it) else it })
        }
    }

}
