/*
 * Default pager wiring for a host that supplies a ViewPager2 and, optionally, a TabLayout and a
 * page-selected handler. initPagerAdapter creates the adapter. setFragments then fills it, sets it
 * on the pager, registers the selection callback and attaches tabs, in that order.
 */
package app.pager

import androidx.viewpager2.widget.ViewPager2
import app.extensions.onPageSelectedCallback
import app.ui.base.ScreenFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

interface ViewPagerHost {
    var pageAdapter: FragmentPageAdapter?
    var pageChangeCallback: ViewPager2.OnPageChangeCallback?
    val viewPager: ViewPager2
    val tabLayout: TabLayout?
        get() = null
    val onPageSelected: ((Int) -> Unit)?
        get() = null

    fun attachTabMediator() {
        tabLayout?.let { tabLayout ->
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                onConfigureTab(tab, position)
            }.attach()
        }
    }

    fun setupPager() {
        val pager = viewPager
        pager.adapter = pageAdapter
        // The callback is stored only when onPageSelected is set, so the host can unregister it
        // later. With no handler, pageChangeCallback keeps its previous value.
        onPageSelected?.let(pager::onPageSelectedCallback)?.let { callback ->
            pageChangeCallback = callback
        }
    }

    /**
     * Does nothing by default, and hosts override it to fill each tab.
     */
    fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }

    // The pager is only configured once, while it has no adapter yet
    private fun setFragments(fragments: List<ScreenFragment>) {
        viewPager.takeIf { it.adapter == null }
            ?.also {
                pageAdapter?.fragments = fragments
                setupPager()
                attachTabMediator()
            }
    }

    fun initPagerAdapter(fragment: ScreenFragment, fragments: List<ScreenFragment>) {
        // An empty list leaves both the adapter and the pager untouched.
        if (fragments.isNotEmpty()) {
            pageAdapter = FragmentPageAdapter(fragment)
            setFragments(fragments)
        }
    }
}
