/*
 * Holds the PIN screen's state as LiveData and turns validator results into PinState events on
 * stateEvents. handleStatus counts accepted PINs in the private pinModel and checks that count
 * against its maximum, so setAttempts and setMaxAttempts must run before the first result to seed
 * the limit. Every setter uses LiveData.setValue, so calls must come from the main thread.
 */
package app.pin

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.pin2.PinValidator

class PinViewModel : BaseViewModel() {



    /**
     * The same instance is mutated in place and handed out through PinData, so an observer holding
     * a PinData sees later count changes.
     */
    private var pinModel = PinModel()
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val submitEnabled = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val pinInput = MutableLiveData<String>()

    val stateEvents = MutableLiveData<PinState>()

    init {
        title.setValue("Input PIN")
        pinInput.setValue("")
    }



    fun resetState() {
        stateEvents.setValue(PinState.Reset)
    }

    fun setPinInput(title: String) {
        pinInput.setValue(title)
    }

    fun emitError(errorMessage: String) {
        stateEvents.setValue(PinState.ErrorState(errorMessage))
    }

    fun emitLoading() {
        stateEvents.setValue(PinState.Loading)
    }

    /**
     * Overwrites the counter outright rather than adding to it.
     */
    fun setAttempts(attempts: Int) {
        pinModel.retryCount = attempts
    }

    fun setMaxAttempts(maxAttempts: Int) {
        pinModel.retryCountMax = maxAttempts
    }

    fun setTitle(title: String) {
        this.title.setValue(title)
    }

    fun setLoading(isLoading: Boolean) {
        this.loading.setValue(isLoading)
    }

    fun handleStatus(status: PinValidator.PinResult) {
        when (status) {
            is PinValidator.PinResult.AcceptedPinResult -> {
                val pin = status.pin
                // Every accepted PIN counts as an attempt; past the maximum the state becomes Locked.
                pinModel.retryCount = pinModel.retryCount.plus(1)
                setAttempts(pinModel.retryCount)
                // With a maximum of 3 and a count of 2, an accept makes it 3, which still
                // succeeds. The next accept gives 4 and emits Locked.
                if(pinModel.retryCount <= pinModel.retryCountMax) {
                    // PinData is set before Success. An observer that is inactive at this moment
                    // only receives the latest value, which is Success.
                    stateEvents.setValue(PinState.PinData(pinModel))
                    stateEvents.setValue(PinState.Success(pin))
                } else {
                    stateEvents.setValue(PinState.Locked)
                }
            }
            is PinValidator.PinResult.RejectedPinResult -> {
                // A rejected PIN does not touch the retry count.
                stateEvents.setValue(PinState.ErrorInvalidPin(status.pin))
            }
            else -> {}
        }
    }



    sealed class PinState{
        object Loading: PinState()
        data class PinData(val model: PinModel) : PinState()
        /**
         * The data class equality of this state compares the CharArray by reference, so two
         * Success states with the same digits are not equal.
         */
        data class Success(val pin: CharArray) : PinState()
        object Locked : PinState()
        data class ErrorInvalidPin(val pin: CharArray) : PinState()
        object Reset : PinState()
        data class ErrorState(val message: String) : PinState()

    }
}
