package pos

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.livedata.ConsumableLiveData
import bottomsheet.BottomSheetContent

/**
 * Activity-scoped POS state: the error sheet its fragments ask PosActivity to show (second = show it).
 */
class PosViewModel : ViewModel() {
    private val bottomSheet = ConsumableLiveData<Pair<BottomSheetContent, Boolean>>()
    val bottomSheetState: LiveData<Pair<BottomSheetContent, Boolean>> get() = bottomSheet

    fun showBottomSheet(state: Pair<BottomSheetContent, Boolean>) {
        bottomSheet.value = state
    }

    fun emit(state: Pair<BottomSheetContent, Boolean>) = showBottomSheet(state)

    fun setValue(state: Pair<BottomSheetContent, Boolean>) = showBottomSheet(state)
}
