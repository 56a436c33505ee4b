/*
 * Serves as a base for list screens that share one layout, which holds a RecyclerView, a
 * placeholder group and an injected Navigator. onViewCreated binds the navigator to the nav
 * controller and the hosting activity, then calls the subclass hooks in a fixed order: recycler,
 * other views, observers. The show methods switch between the list and one of three placeholder
 * messages.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import org.koin.android.ext.android.inject
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.databinding.FragmentBaseListBinding
import ua.com.sydetix.speakukrainianandroid.navigator.Navigator

abstract class BaseGridFragment : Fragment(R.layout.fragment_base_list) {
    internal val binding by viewBinding<FragmentBaseListBinding>(CreateMethod.INFLATE)
    /**
     * Koin resolves this lazily on first access, which happens in onViewCreated.
     */
    internal val navigator: Navigator by inject()

    abstract fun loadData()
    abstract fun initViews()
    abstract fun initRecyclerView()
    abstract fun initObs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator is bound before any subclass hook runs, so those hooks can already
        // navigate. The cast requires the host to be an AppCompatActivity.
        navigator.setUpWithNavController(findNavController())
        navigator.setUpWithActivity(requireActivity() as AppCompatActivity)
        initRecyclerView()
        initViews()
        initObs()
    }

    fun showEmptyNeedToLearn() = binding.run {
        // Each empty state shows the placeholder group and hides the list; only the text and the
        // image differ.
        group.isVisible = true
        recyclerView.isVisible = false
        placeholderText.text = "You learned all the words"
        placeholder.load(R.drawable.ic_emoji_happy)
    }

    fun showEmptyIKnow() = binding.run {
        group.isVisible = true
        recyclerView.isVisible = false
        placeholderText.text = "You haven't learned\na word yet"
        placeholder.load(R.drawable.ic_emoji_sad)
    }

    fun showEmptySearch() = binding.run {
        group.isVisible = true
        recyclerView.isVisible = false
        placeholderText.text = "Not have results"
        placeholder.load(R.drawable.ic_search_placeholder)
    }

    fun showContent() = binding.run {
        // Reverses the empty states without resetting the placeholder text or image.
        group.isVisible = false
        recyclerView.isVisible = true
    }
}
