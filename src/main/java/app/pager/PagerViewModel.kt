/*
 * Holds the pager's state, which starts as Loading and becomes IsLoaded with each new page list.
 */
package app.pager

import androidx.lifecycle.ViewModel
import app.ui.base.ScreenFragment
import kotlinx.coroutines.flow.MutableStateFlow

class PagerViewModel : ViewModel() {

    private val state = MutableStateFlow<PagerState>(PagerState.Loading)
    val fragmentsState: MutableStateFlow<PagerState>
        get() = state

    fun updateFragments(fragmentList: List<ScreenFragment>) {
        state.value = PagerState.IsLoaded(fragmentList)
    }
}
