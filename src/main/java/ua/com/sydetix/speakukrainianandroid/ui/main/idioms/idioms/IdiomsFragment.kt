/*
 * Shows the idiom list in a two-column grid, fed by the view model of the parent fragment. Each
 * result from ideomStatus goes to the adapter, and the screen then shows the list, an empty-search
 * message or an empty-learning message. Taps go to the navigator.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.idioms.idioms

import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ua.com.sydetix.core.livedata.Status
import ua.com.sydetix.speakukrainianandroid.adapter.IdeomAdapter
import ua.com.sydetix.speakukrainianandroid.ui.main.base.BaseGridFragment
import ua.com.sydetix.speakukrainianandroid.ui.main.idioms.container.IdiomsViewModel

class IdiomsFragment : BaseGridFragment() {

    companion object {
        fun newInstance() = IdiomsFragment()
    }

    // Shared with the parent container fragment
    private val viewModel: IdiomsViewModel by lazy {
        requireParentFragment().getViewModel()
    }

    /**
     * The callback gets an id and a flag. When the flag is set, the id is ignored and the sub
     * screen opens.
     */
    private val adapter = IdeomAdapter { id, isSub ->
        if (isSub) navigator.onSub()
        else navigator.onIdeom(id)
    }

    override fun initObs() {
        viewModel.ideomStatus.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> adapter.submitList(resource.data) {

                    // This runs in the submitList commit callback, so the state changes only once
                    // the adapter holds the new list. A null list counts as empty, and isSearch
                    // picks which empty message is shown.
                    if (resource.data.isNullOrEmpty() && viewModel.isSearch) showEmptySearch()
                    else if (resource.data.isNullOrEmpty() && !viewModel.isSearch) showEmptyNeedToLearn()
                    else showContent()
                }

                Status.ERROR -> {
                    TODO()
                }

                Status.LOADING -> {}
            }
        }
    }

    override fun loadData() {
        viewModel.getIdeoms()
    }

    override fun initViews() {
        initOnBackPressed()
    }

    override fun initRecyclerView() {
        binding.recyclerView.apply {
            // Two-column grid
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@IdiomsFragment.adapter
        }
    }

    private fun initOnBackPressed() {
    }
}
