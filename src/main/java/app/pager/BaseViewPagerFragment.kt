/*
 * Base fragment that sends its page list through PagerViewModel and builds the pager once the view
 * model reports the list loaded. Assigning pagerList pushes the list into the view model, and
 * initializeView collects the view model's state, passing each loaded list to initPagerAdapter.
 */
package app.pager

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.ScreenFragment
import app.ui.base.ViewBindingFragment
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseViewPagerFragment<Binding : ViewBinding> : ViewBindingFragment<Binding>(), ViewPagerHost {
    override var pageAdapter: FragmentPageAdapter? = null
    override var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private val viewModel by viewModels<PagerViewModel>()
    /**
     * Every assignment calls updateFragments, but the initial empty list does not.
     */
    var pagerList: List<ScreenFragment> by Delegates.observable(ArrayList()) { _, _, list ->
        viewModel.updateFragments(list)
    }

    override fun initializeView(binding: Binding) {
        viewModel.fragmentsState
            .onEach {
                // Loading is ignored, and an empty loaded list is then skipped by
                // initPagerAdapter.
                if (it is PagerState.IsLoaded) initPagerAdapter(this, it.fragmentList)
            }
            .launchIn(lifecycleScope)
    }

    override fun onPause() {
        super.onPause()
        // Removes the callback that setupPager stored, if there is one.
        pageChangeCallback?.let(viewPager::unregisterOnPageChangeCallback)
    }
}
