/*
 * Hosts a two-page pager, the verb list then favorites, backed by two Koin-provided view models;
 * every search query goes to both, and loading data replays each model's stored query.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.verbs.container

import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.speakukrainianandroid.ui.main.base.BaseContainerFragment
import ua.com.sydetix.speakukrainianandroid.ui.main.verbs.fav.FavVerbsFragment
import ua.com.sydetix.speakukrainianandroid.ui.main.verbs.verbs.VerbsFragment

class VerbsContainerFragment :
    BaseContainerFragment() {

    private val viewModel by viewModel<VerbsViewModel>()
    private val viewModelFav by viewModel<FavVerbsViewModel>()

    override fun initObs(): Unit = Unit

    override fun search(query: String) {
        viewModel.search(query)
        viewModelFav.search(query)
    }

    override fun loadData() {
        viewModel.search(viewModel.query)
        viewModelFav.search(viewModelFav.query)

        // The search bar stays shown if either list is still in search mode.
        if (viewModel.isSearch() || viewModelFav.isSearch) {
            showSearch()
        } else {
            hideSearch()
        }
    }

    override fun fillAdapter() {
        // Page order follows the add order; a null adapter stays null, adding no pages.
        adapter = adapter?.apply {
            addFragment(VerbsFragment())
            addFragment(FavVerbsFragment())
        }

        binding.viewPager.adapter = adapter
    }
}
