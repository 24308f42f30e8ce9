/*
 * Holds the bottom sheet configuration paired with a Boolean flag in consumable live data, seeded
 * with a config whose dismiss handler does nothing; setBottomSheetConfig replaces the pair.
 */
package bottomsheet

import androidx.lifecycle.LiveData
import app.base.LoadingViewModel
import app.bottomsheet.BottomSheetConfig
import app.livedata.ConsumableLiveData

class BottomSheetViewModel : LoadingViewModel() {

    private val configState = ConsumableLiveData<Pair<BottomSheetConfig, Boolean>>()

    init {
        configState.value = Pair(
            BottomSheetConfig(
                onDismiss = {}
            ), false
        )
    }

    /**
     * Exposed as read-only LiveData so only this view model can write.
     */
    val bottomSheetConfig: LiveData<Pair<BottomSheetConfig, Boolean>>
        get() = configState

    fun setBottomSheetConfig(bottomSheetConfig: Pair<BottomSheetConfig, Boolean>) {
        configState.value = bottomSheetConfig
    }
}
