/*
 * Either still waiting for pages, or holding the page list to show.
 */
package app.pager

import app.ui.base.ScreenFragment

sealed class PagerState {
    object Loading : PagerState()
    data class IsLoaded(val fragmentList: List<ScreenFragment>) : PagerState()
}
