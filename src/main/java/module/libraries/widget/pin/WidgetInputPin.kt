/*
 * A themed PinView for PIN entry whose result handling can be swapped at runtime.
 * bindCompleteListener registers with PinValidator in secure or non-secure mode.
 * replaceCompleteListener removes the watcher recorded by the addTextChangedListener override and
 * then binds again, so the old binding is detached only if its watcher went through that override.
 * The background follows the results: a blank result resets it, and a rejected result marks it and
 * also reports the error.
 */
package module.libraries.widget.pin

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.chaos.view.PinView
import app.pin2.PinResultListener
import app.pin2.PinValidator
import app.pin2.PinValidator.PinResult.AcceptedPinResult
import app.pin2.PinValidator.PinResult.BlankPinResult
import app.pin2.PinValidator.PinResult.RejectedPinResult
import app.resources2.DrawableResources
import app.resources2.StyleResources

class WidgetInputPin @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PinView(ContextThemeWrapper(context, StyleResources.la_widget_pin), attrs, defStyleAttr) {

    /**
     * Only the latest watcher is kept, so any earlier watchers stay attached on replace.
     */
    private var lastTextWatcher: TextWatcher? = null

    init {
        isCursorVisible = true
    }

    /**
     * The listener lambda runs each time a result arrives, so the PinResultListener is looked up
     * then, not at bind time. Result types other than the three handled here are ignored.
     */
    fun bindCompleteListener(secure: Boolean, listener: () -> PinResultListener) {
        PinValidator.addWatcher(
            pin = this,
            secure = secure,
            listener = { pinResult ->
                if (pinResult is BlankPinResult) {
                    setErrorInvalid(false)

                } else if (pinResult is AcceptedPinResult) {
                    listener().onResult(pinResult)

                } else if (pinResult is RejectedPinResult) {
                    setErrorInvalid(true)
                    listener().onError(pinResult)
                }
            }
        )
    }

    fun setSelectedBackground() {
        val inState = DrawableResources.sp_widget_field_pin_selected
        val outState = ContextCompat.getDrawable(context, inState)
        setItemBackground(outState)
    }

    /**
     * If no watcher has been added yet, null is passed to removeTextChangedListener before
     * binding.
     */
    fun replaceCompleteListener(secure: Boolean, listener: () -> PinResultListener) {
        removeTextChangedListener(lastTextWatcher)
        bindCompleteListener(secure, listener)
    }

    // Keeps the most recent watcher so a later rebind can remove it.
    override fun addTextChangedListener(watcher: TextWatcher?) {
        super.addTextChangedListener(watcher)
        lastTextWatcher = watcher
    }

    fun setErrorInvalid(value: Boolean) {
        val drawableId =
            if (value) DrawableResources.sp_widget_field_pin_unselected else DrawableResources.sp_widget_field_pin_selected
        val outState = ContextCompat.getDrawable(context, drawableId)
        setItemBackground(outState)
    }
}
