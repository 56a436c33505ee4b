/*
 * Hosts a two-page ViewPager2 under a custom two-item tab bar and a toggleable search field, and
 * leaves the page contents, data loading, observers and search to subclasses through four abstract
 * hooks. onCreateView returns the binding root and registers the back handler. onViewCreated then
 * wires the pager, tabs and search before calling initObs, and loadData runs on every onResume.
 * Tab clicks move the pager, and the pager's page callback restyles the tab bar, so both paths end
 * in the same styling. The isSearch flag, set by showSearch and hideSearch, decides whether Back
 * closes the search field or leaves the screen.
 */
package ua.com.sydetix.speakukrainianandroid.ui.main.base

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ua.com.sydetix.core.view.ViewExt
import ua.com.sydetix.speakukrainianandroid.R
import ua.com.sydetix.speakukrainianandroid.adapter.viewpager.ViewPagerAdapter
import ua.com.sydetix.speakukrainianandroid.databinding.FragmentDefaultContainerBinding

abstract class BaseContainerFragment : Fragment(R.layout.fragment_default_container) {

    /**
     * The delegate inflates this binding itself, so onCreateView can return its root without using
     * the inflater it is given.
     */
    internal val binding by viewBinding<FragmentDefaultContainerBinding>(CreateMethod.INFLATE)
    /**
     * initViews creates this before initPager calls fillAdapter, so it is null until onViewCreated
     * has run.
     */
    internal var adapter: ViewPagerAdapter? = null
    /**
     * True only between showSearch and hideSearch; the back callback reads it.
     */
    private var isSearch = false

    abstract fun fillAdapter()
    abstract fun loadData()
    abstract fun initObs()
    abstract fun search(query: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is registered with the view lifecycle owner, so the callback is dropped when this
        // view is destroyed and added again for each new view.
        initOnBackPressed()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the data is reloaded whenever the user
        // returns to this screen.
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // This is called after initViews, so the adapter and pager are already set up when the
        // subclass observers start.
        initObs()
    }

    private fun initViews() = binding.run {
        adapter = ViewPagerAdapter(this@BaseContainerFragment)
        icBack.setOnClickListener { findNavController().navigateUp() }
        initPager()
        initTabLayout()
        initSearchLayout()
    }

    private fun initSearchLayout() = binding.run {
        icSearch.setOnClickListener { showSearch() }
        textInputLayout.setEndIconOnClickListener { hideSearch() }
        textInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This fires on every edit, including the clear done by hideSearch, so hiding the
                // search also calls search with an empty string.
                search(s.toString())
            }
        })
        textInputLayout.editText?.setOnEditorActionListener { _, _, _ ->
            with(ViewExt) { hideKeyboard() }
            // Returning true consumes the editor action, so the keyboard's own action does not
            // also run.
            true
        }
    }

    fun showSearch() = binding.run {
        isSearch = true
        textInputLayout.isVisible = true
        icBack.isVisible = false
        icSearch.isVisible = false
        // The image is made invisible rather than gone, so it keeps its space in the bar layout.
        imageView.isInvisible = true
        textInputLayout.editText?.requestFocus()
        with(ViewExt) { showKeyboard() }
    }

    fun hideSearch() = binding.run {
        isSearch = false
        textInputLayout.isVisible = false
        icBack.isVisible = true
        icSearch.isVisible = true
        imageView.isVisible = true
        textInputLayout.editText?.setText("")
        // Moves focus off the cleared field before the keyboard is hidden.
        root.requestFocus()
        with(ViewExt) { hideKeyboard() }
    }


    private fun initTabLayout() = binding.tabLayout.run {
        item2.setOnClickListener {
            // item2 drives page 0 and item3 drives page 1. Styling is left to the page callback,
            // which fires after the pager moves.
            binding.viewPager.setCurrentItem(0, true)
        }
        item3.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
        }
    }

    private fun initPager() = binding.viewPager.run {
        // The subclass fills the adapter before the page listener is added.
        fillAdapter()
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeTab(position)
            }
        })
    }

    private fun changeTab(position: Int) {
        // Only pages 0 and 1 have tab styling; any other position leaves the bar unchanged.
        when (position) {
            0 -> changeFirstTab()
            1 -> changeSecondTab()
        }
    }

    private fun changeFirstTab() = binding.tabLayout.run {
        // Slides the selection indicator back to the left edge over 100 ms.
        select.animate().x(0F).duration = 100
        select.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), R.color.red)
        )
        fragmentContainer.setBackgroundResource(R.drawable.back_tabs)
        item2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        item3.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
    }

    private fun changeSecondTab() = binding.tabLayout.run {
        // Moves the indicator right by the first item's width; for example, a 180 px item2 puts it
        // at x = 180.
        select.animate().x(item2.width.toFloat()).duration = 100
        select.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), R.color.green)
        )
        fragmentContainer.setBackgroundResource(R.drawable.back_tabs_green)
        item2.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
        item3.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    // Back closes the search field first; otherwise it navigates up.
    private fun initOnBackPressed() {
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isSearch) {
                        hideSearch()
                    } else {
                        // The callback is disabled before navigating up, so it stops intercepting
                        // Back for this view.
                        this.isEnabled = false
                        findNavController().navigateUp()
                    }
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
