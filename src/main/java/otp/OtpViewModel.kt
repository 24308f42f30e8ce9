/*
 * Drives an OTP entry screen: a one-second countdown publishes Running, formatted time and Expired
 * states through the state LiveData, while callers push validation results, retry requests and
 * display texts in. Retry limits live in the shared OtpModel, which retry reads but never
 * increments, so callers must keep the count current through setRetryCount. Starting is explicit,
 * because construction and resetTimer only create a timer and startTimer or retry runs it.
 */
package otp

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.pin2.PinValidator
import id.branero.mila.pos.R
import util.TimeFormatter
import viewmodel.BaseViewModel

class OtpViewModel : BaseViewModel() {
    private var timerRunning: Boolean = false
    val state = MutableLiveData<OtpState>()
    val model = OtpModel()

    val title = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val hintRes = MutableLiveData(R.string.il_input_otp)
    val error = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val buttonEnabled = MutableLiveData<Boolean>()
    val attempts = MutableLiveData<Int>()

    /**
     * Built from the model default of 120 000 ms at construction, so setting model.duration later
     * only takes effect through resetTimer.
     */
    private var timer: CountDownTimer = createTimer(model.duration)

    private fun createTimer(duration: Long): CountDownTimer = OtpCountDownTimer(duration)

    /**
     * Only accepted and rejected results change state; any other result leaves the current state
     * as it is.
     */
    fun handleStatus(status: PinValidator.PinResult) {
        when (status) {
            is PinValidator.PinResult.AcceptedPinResult -> state.setValue(OtpState.Success(status.pin))
            is PinValidator.PinResult.RejectedPinResult -> state.setValue(OtpState.ErrorInvalidOtp(status.pin))
            else -> {}
        }
    }

    /**
     * Cancelling first stops the old timer from posting ticks alongside the new one; the new timer
     * is created but not started.
     */
    fun resetTimer(duration: Long) {
        timer.cancel()
        timer = createTimer(duration)
    }

    fun setMaxRetryCount(maxRetryCount: Int) {
        model.retryCountMax = maxRetryCount
    }

    fun setRetryCount(retryCount: Int) {
        model.retryCount = retryCount
    }

    fun setTitle(title: String) {
        this.title.setValue(title)
    }

    fun startTimer() {
        timer.start()
    }

    override fun onCleared() {
        timer.cancel()
        super.onCleared()
    }

    fun retry() {
        // With the defaults, counts 0 to 2 retry and 3 hits the limit.
        if (model.retryCount < model.retryCountMax) {
            // CountDownTimer.start restarts the countdown from the full duration, even if it is
            // already running.
            timer.start()
            state.setValue(OtpState.Retrying)
        } else {
            state.setValue(OtpState.RetryLimitReached)
        }
    }

    fun resetRetryCount() {
        model.retryCount = 0
    }

    fun setReady() {
        state.setValue(OtpState.Ready)
    }

    /**
     * Ticks once per 1000 ms, and the callbacks post with setValue, so the timer must be created
     * and started on the main thread.
     */
    private inner class OtpCountDownTimer(duration: Long) : CountDownTimer(duration, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Running is posted before the time on every tick, so an observer sees both states, in
            // that order, each second.
            state.setValue(OtpState.Running)
            val s = TimeFormatter.format(millisUntilFinished)
            state.setValue(OtpState.OtpTimerChange(s))
        }

        override fun onFinish() {
            state.setValue(OtpState.Expired)
            timerRunning = false
        }
    }

    fun setDescription(description: String) {
        this.description.setValue(description)
    }

    fun setAttempts(attempts: Int) {
        this.attempts.setValue(attempts)
    }

    fun showError(error: String) {
        // Sets the error text and the state together, so observers of either one see the same
        // message.
        this.error.setValue(error)
        state.setValue(OtpState.ErrorState(error))
    }

    companion object
}
