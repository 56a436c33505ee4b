/*
 * Fills the view pager with an IdiomsFragment page and a FavIdeomFragment page, and sends every
 * search query to both IdiomsViewModel and FavIdeomViewModel.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.idioms.container

import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.speakukrainianandroid.ui.main.base.BaseContainerFragment
import ua.com.sydetix.speakukrainianandroid.ui.main.idioms.fav.FavIdeomFragment
import ua.com.sydetix.speakukrainianandroid.ui.main.idioms.idioms.IdiomsFragment

class IdiomsContainerFragment : BaseContainerFragment() {

    private val viewModel: IdiomsViewModel by viewModel()
    private val viewModelFav: FavIdeomViewModel by viewModel()

    override fun initObs() {}

    override fun loadData() {
        // Reruns each view model's stored query on load, then shows the search bar if either view
        // model is searching.
        viewModel.search(viewModel.query)
        viewModelFav.search(viewModelFav.query)
        if (viewModel.isSearch || viewModelFav.isSearch()) showSearch()
        else hideSearch()
    }

    override fun fillAdapter() {
        // Pages are added only to an existing adapter; if adapter is null, it stays null.
        adapter = adapter?.apply {
            addFragment(IdiomsFragment())
            addFragment(FavIdeomFragment())

        }
        binding.viewPager.adapter = adapter
    }

    override fun search(query: String) {
        viewModel.search(query)
        viewModelFav.search(query)
    }
}
