/*
 * Exposes one AmountModel as read-only LiveData; setState replaces it at once through setValue, so
 * it must be called on the main thread.
 */
package app.amount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

class AmountViewModel : BaseViewModel() {
    private val _state = MutableLiveData<AmountModel>()
    val state: LiveData<AmountModel> get() = _state
    fun setState(state: AmountModel) {
        _state.setValue(state)
    }
}
