/*
 * Shows the saved adjectives in a two-column grid. The view model belongs to the parent fragment,
 * so this page and its container share one list state. loadData starts the fetch, and initObs
 * renders each successful result. The empty view that is shown depends on whether the view model
 * is in search mode.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.adjectives.fav

import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ua.com.sydetix.core.livedata.Status
import ua.com.sydetix.speakukrainianandroid.adapter.AdjectiveAdapter
import ua.com.sydetix.speakukrainianandroid.ui.main.adjectives.container.FavAdjectiveViewModel
import ua.com.sydetix.speakukrainianandroid.ui.main.base.BaseGridFragment

class FavAdjectiveFragment : BaseGridFragment() {

    companion object {
        fun newInstance(): FavAdjectiveFragment {
            return FavAdjectiveFragment()
        }
    }

    // Shared with the parent container fragment
    private val viewModel by lazy {
        requireParentFragment().getViewModel<FavAdjectiveViewModel>()
    }

    /**
     * A click flagged isSub goes to navigator.onSub; any other click opens the adjective with that
     * id.
     */
    private val adapter = AdjectiveAdapter { id, isSub ->
        if (isSub) navigator.onSub() else navigator.onAdjective(id)
    }

    override fun initObs() {
        // Observing with viewLifecycleOwner ties the observer to the view, so updates stop once
        // the view is destroyed.
        viewModel.adjectivesStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    adapter.submitList(it.data) {
                        if (it.data.isNullOrEmpty() && viewModel.isSearch) {
                            showEmptySearch()
                        } else if (it.data.isNullOrEmpty() && !viewModel.isSearch) {
                            showEmptyIKnow()
                        } else {
                            showContent()
                        }
                    }
                }

                Status.ERROR -> TODO()
                else -> {}
            }
        }
    }

    override fun loadData() {
        viewModel.getAdjectives()
    }

    override fun initViews() = with(binding){

    }

    override fun initRecyclerView() = with(binding){
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.adapter = adapter
    }
}
