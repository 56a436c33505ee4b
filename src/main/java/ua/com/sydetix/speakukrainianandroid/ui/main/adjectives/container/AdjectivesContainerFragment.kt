/*
 * Shows adjective and favourite-adjective pages in a view pager and keeps both view models
 * searching the same query.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.adjectives.container

import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.speakukrainianandroid.ui.main.adjectives.adjectives.AdjectiveFragment
import ua.com.sydetix.speakukrainianandroid.ui.main.adjectives.fav.FavAdjectiveFragment
import ua.com.sydetix.speakukrainianandroid.ui.main.base.BaseContainerFragment

class AdjectivesContainerFragment : BaseContainerFragment() {
    private val viewModel by viewModel<AdjectiveViewModel>()
    private val viewModelFav by viewModel<FavAdjectiveViewModel>()

    override fun loadData() {
        viewModel.search(viewModel.query)
        viewModelFav.search(viewModelFav.query)
        // Search stays shown if either page is searching.
        if (!viewModel.isSearch && !viewModelFav.isSearch)
            hideSearch()
        else
            showSearch()
    }

    override fun initObs() {

    }

    override fun fillAdapter() {
        // If adapter is null, no pages are added and the pager gets null.
        adapter = adapter?.apply {
            // Pages appear in add order: adjectives, then favourites.
            addFragment(AdjectiveFragment())
            addFragment(FavAdjectiveFragment())
        }
        binding.viewPager.adapter = adapter
    }

    override fun search(query: String) {
        // Both pages filter by the same text.
        viewModel.search(query)
        viewModelFav.search(query)
    }
}
