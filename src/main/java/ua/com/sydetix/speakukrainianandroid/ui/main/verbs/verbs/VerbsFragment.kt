/*
 * Shows the shared verbs list as a grid and picks the empty-search, empty-to-learn or content
 * view. loadData asks the parent's view model for verbs, and initObs renders each result it
 * publishes to verbsStatus.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.verbs.verbs

import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ua.com.sydetix.core.livedata.Status
import ua.com.sydetix.speakukrainianandroid.adapter.VerbsAdapter
import ua.com.sydetix.speakukrainianandroid.ui.main.base.BaseGridFragment
import ua.com.sydetix.speakukrainianandroid.ui.main.verbs.container.VerbsViewModel

class VerbsFragment : BaseGridFragment() {

    // Shared with the parent container fragment
    private val viewModel: VerbsViewModel by lazy { requireParentFragment().getViewModel<VerbsViewModel>() }

    /**
     * isSub taps go to the sub screen; other taps pass the tapped item's id on.
     */
    private val adapter = VerbsAdapter { id, isSub ->
        if (isSub) navigator.onSub()
        else navigator.onVerb(id)
    }

    override fun initObs() {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.verbsStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> adapter.submitList(it.data) {
                    // This runs in submitList's commit callback, so the view switches only after
                    // the adapter holds the new list. Null data counts as empty, and isSearch
                    // picks which empty screen appears.
                    if (it.data.isNullOrEmpty() && viewModel.isSearch()) showEmptySearch()
                    else if (it.data.isNullOrEmpty() && !viewModel.isSearch()) showEmptyNeedToLearn()
                    else showContent()
                }
                Status.ERROR -> TODO()
                // Loading leaves the current list and view as they are.
                Status.LOADING -> Unit
            }
        }
    }

    override fun loadData() {
        viewModel.getVerbs()
    }

    override fun initViews() {
    }

    override fun initRecyclerView() = with(binding.recyclerView) {
        // Two items per row.
        layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = this@VerbsFragment.adapter
    }
}
