/*
 * Holds the onboarding state as LiveData: the items, the current index and the Start/Stop events
 * the fragment reacts to. Every index change is wrapped in Stop and then Start, so the old bar
 * animation ends before the new one begins.
 */
package app.res

import androidx.lifecycle.MutableLiveData
import util.nonNull
import viewmodel.BaseViewModel
import onboarding.OnboardingItem

class OnboardingViewModel : BaseViewModel() {
    val currentIndex = MutableLiveData<Int>()
    val items = MutableLiveData<List<OnboardingItem>>()

    val events = MutableLiveData<ScreenEvent>()

    private fun setIndexAndEmit(i: Int) {
        // Order matters: Stop cancels the running animation, the index update moves the bars and
        // the page, and Start animates the bar at the new index.
        events.value = ScreenEvent.Stop
        currentIndex.value = i
        events.value = ScreenEvent.Start
    }

    /**
     * Navigate to next item (looping)
     */
    fun next() {
        val current = currentIndex.value.nonNull()
        val size = items.value?.lastIndex
        // With three items lastIndex is 2, so index 2 goes to 0 and index 1 goes to 2; if items
        // were never set, the index just increases.
        setIndexAndEmit(
            if (size != null && current == size) 0 else current + 1
        )
    }

    fun previous() {
        val currentIndex = currentIndex.value.nonNull()
        // At index 0 the index stays 0, but Stop and Start are still emitted, which restarts the
        // first bar.
        setIndexAndEmit(if (currentIndex == 0) 0 else currentIndex - 1)
    }

    fun setItems(items: List<OnboardingItem>) {
        this.items.value = items
        // A new list always restarts at the first item.
        this.currentIndex.value = 0
        this.events.value = ScreenEvent.Start
    }
}
