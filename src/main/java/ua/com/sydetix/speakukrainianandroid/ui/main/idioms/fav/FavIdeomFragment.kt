/*
 * Shows the saved idioms in a two-column grid, using a view model shared with the parent fragment.
 * loadData asks that view model to fetch, and the observer set up in initObs renders each success
 * result. Once the adapter commits a list, the screen shows either the content or an empty state
 * chosen by whether a search is active. Tapping a premium item opens the subscription flow instead
 * of the idiom.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.idioms.fav

import androidx.recyclerview.widget.GridLayoutManager
import ua.com.sydetix.core.livedata.Status
import ua.com.sydetix.speakukrainianandroid.adapter.IdeomAdapter
import ua.com.sydetix.speakukrainianandroid.ui.main.base.BaseGridFragment
import ua.com.sydetix.speakukrainianandroid.ui.main.idioms.container.FavIdeomViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FavIdeomFragment : BaseGridFragment() {

    // Shared with the parent container fragment
    private val viewModel: FavIdeomViewModel by lazy {
        // The view model is resolved on first use from the parent's scope, so this fragment must
        // be hosted inside a parent fragment by then.
        requireParentFragment().getViewModel<FavIdeomViewModel>()
    }

    private val adapter = IdeomAdapter { id, isPremium ->
        when (isPremium) {
            true -> navigator.onSub()
            false -> navigator.onIdeom(id)
        }
    }

    companion object {
        fun newInstance() = FavIdeomFragment()
    }

    override fun initObs() {
        viewModel.ideomStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {}
                Status.ERROR -> TODO()
                Status.SUCCESS -> {
                    // This callback runs once the new list is committed, so the shown state
                    // matches the grid. A null list counts as empty, so null data during a search
                    // shows the empty-search state.
                    adapter.submitList(it.data) {
                        if (it.data.isNullOrEmpty()) {
                            if (viewModel.isSearch()) {
                                showEmptySearch()
                            } else {
                                showEmptyIKnow()
                            }
                        } else {
                            showContent()
                        }
                    }

                }
            }
        }
    }

    override fun loadData() {
        viewModel.getIdeoms()
    }

    override fun initViews() = with(binding) {
        initOnBackPressed()
    }

    override fun initRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
    }

    private fun initOnBackPressed() {
    }
}
