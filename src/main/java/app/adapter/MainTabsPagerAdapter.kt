/*
 * Supplies ViewPager2 with a new fragment for each of the two main tabs, which
 * FragmentStateAdapter then owns and saves across configuration changes.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.featured.MapToolsFragment
import app.ui.featured.UtilitiesFragment

/**
 * The main screen's two tabs: page 0 the map tools, page 1 the utilities.
 */
class MainTabsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    /**
     * Any position but 0 yields the utilities page; with a count of 2, only 0 and 1 are ever asked
     * for.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) MapToolsFragment() else UtilitiesFragment()
}
