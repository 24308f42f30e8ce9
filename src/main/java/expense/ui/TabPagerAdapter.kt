/*
 * Pages come from the tabs list, where each entry pairs the page fragment with a string resource
 * for its title.
 */
package expense.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import module.feature.expense.tabs

class TabPagerAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {

    fun getPageTitle(position: Int): String = fragment.getString(tabs[position].second)

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = tabs[position].first
}
