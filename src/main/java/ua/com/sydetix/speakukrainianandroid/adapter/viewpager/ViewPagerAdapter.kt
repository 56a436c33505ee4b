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
     * Returns a new instance of the stored page's class, as the pager asks, and stores it in its
     * place, so getFragment names the fragment that now backs that page.
     */
    override fun createFragment(position: Int): Fragment {
        return _fragments[position].javaClass.getDeclaredConstructor().newInstance()
            .also { _fragments[position] = it }
    }

    fun getFragment(position: Int): Fragment {
        return _fragments[position]
    }
}
