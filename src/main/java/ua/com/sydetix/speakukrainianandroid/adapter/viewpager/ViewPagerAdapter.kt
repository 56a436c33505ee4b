package ua.com.sydetix.speakukrainianandroid.adapter.viewpager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * Order of addition fixes page positions; fragments should be added before the adapter is
     * attached.
     */
    private val _fragments: MutableList<Fragment> = mutableListOf()
    val list: List<Fragment>
        get() {
            return _fragments
        }

    fun addFragment(fragment: Fragment) {
        _fragments.add(fragment)
    }

    override fun getItemCount(): Int {
        return _fragments.size
    }

    /**
     * Returns the stored instance, not a new one, so the same object backs that page every time.
     */
    override fun createFragment(position: Int): Fragment {
        return _fragments[position]
    }

    fun getFragment(position: Int): Fragment {
        return _fragments[position]
    }
}
