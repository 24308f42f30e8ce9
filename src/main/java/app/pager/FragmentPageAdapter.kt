/*
 * Supplies ViewPager2 with one page per entry in fragments, returning the stored instance for each
 * position instead of building a new one.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.base.ScreenFragment

class FragmentPageAdapter(fragment: ScreenFragment) : FragmentStateAdapter(fragment) {
    var fragments: List<ScreenFragment> = ArrayList()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
