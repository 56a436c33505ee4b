/*
 * Shows adjectives in a two-column grid backed by a view model fetched from the parent fragment,
 * so both fragments share one state. loadData triggers the fetch, and the observer in initObs
 * turns each status into a list plus a content or empty view.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.adjectives.adjectives

import androidx.recyclerview.widget.GridLayoutManager

import org.koin.androidx.viewmodel.ext.android.getViewModel

import ua.com.sydetix.core.livedata.Status
import ua.com.sydetix.speakukrainianandroid.adapter.AdjectiveAdapter
import ua.com.sydetix.speakukrainianandroid.ui.main.adjectives.container.AdjectiveViewModel
import ua.com.sydetix.speakukrainianandroid.ui.main.base.BaseGridFragment

class AdjectiveFragment : BaseGridFragment() {
    // Shared with the parent container fragment
    private val viewModel by lazy { requireParentFragment().getViewModel<AdjectiveViewModel>() }

    override fun initObs() {
        viewModel.adjectivesStatus.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.LOADING -> Unit
                Status.SUCCESS -> {
                    // The state is chosen in the commit callback, after the list is applied. Empty
                    // data during a search shows the empty-search view, empty data otherwise shows
                    // the need-to-learn view, and any non-empty list shows content.
                    adapter.submitList(result.data) {
                        if (result.data.isNullOrEmpty() && viewModel.isSearch) showEmptySearch()
                        else if (result.data.isNullOrEmpty() && !viewModel.isSearch) showEmptyNeedToLearn()
                        else showContent()
                    }
                }
                Status.ERROR -> {
                    TODO()
                }
            }
        }
    }

    override fun loadData() {
        viewModel.getAdjectives()
    }

    override fun initViews() {
        binding.apply {
        }
    }

    //region Adapter
    override fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@AdjectiveFragment.adapter
        }
    }

    /**
     * Created with the fragment so initRecyclerView can attach it. A blocked adjective opens the
     * subscription screen instead of its details.
     */
    private val adapter = AdjectiveAdapter { adjectiveId, isBlocked ->
        if (isBlocked) {
            navigator.onSub()
        } else {
            navigator.onAdjective(adjectiveId)
        }
    }
    //endregion

    companion object {
        fun newInstance() = AdjectiveFragment()
    }
}
