/*
 * Shows favourite verbs in a grid, using the FavVerbsViewModel scoped to the parent fragment
 * rather than to this one. loadData asks that view model for verbs. initObs watches verbsStatus
 * and, after the adapter has applied a successful list, chooses between the empty-search view, the
 * empty view and the content view. Taps on items go to the navigator.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.verbs.fav

import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ua.com.sydetix.core.livedata.Status
import ua.com.sydetix.speakukrainianandroid.adapter.VerbsAdapter
import ua.com.sydetix.speakukrainianandroid.ui.main.base.BaseGridFragment
import ua.com.sydetix.speakukrainianandroid.ui.main.verbs.container.FavVerbsViewModel

class FavVerbsFragment : BaseGridFragment() {

    companion object {
        fun newInstance() = FavVerbsFragment()
    }

    /**
     * Lazy so the parent fragment is looked up only on first use; requireParentFragment throws if
     * there is no parent at that point.
     */
    private val viewModel by lazy { requireParentFragment().getViewModel<FavVerbsViewModel>() }
    /**
     * When isSub is true, the id is ignored and the sub screen opens instead of the verb.
     */
    private val adapter = VerbsAdapter { id, isSub ->
        if (isSub) navigator.onSub() else navigator.onVerb(id)
    }

    override fun initObs() {
        viewModel.verbsStatus.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // The view choice runs in submitList's commit callback, so it happens only after
                // the list is applied. For example, null data with isSearch true shows the
                // empty-search view.
                Status.SUCCESS -> adapter.submitList(resource.data) {
                    if (resource.data.isNullOrEmpty() && viewModel.isSearch) {
                        showEmptySearch()
                    } else if ((resource.data.isNullOrEmpty() && viewModel.isSearch.not())) {
                        showEmptyIKnow()
                    } else {
                        showContent()
                    }
                }
                Status.ERROR -> TODO()
                else -> {
                }
            }
        }
    }

    override fun loadData() {
        viewModel.getVerbs()
    }

    override fun initViews() {
        with(binding) { }
    }

    override fun initRecyclerView() = binding.recyclerView.run {
        // Two columns per row.
        layoutManager = GridLayoutManager(requireContext(), 2,)
        adapter = this@FavVerbsFragment.adapter
    }
}
