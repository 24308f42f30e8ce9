/*
 * A PinView for typing one-time codes from the soft keyboard, themed with the OTP style and
 * limited to digits. setCompleteListener registers with PinValidator in non-secure mode, and
 * PinValidator reports each result back. Blank and rejected results only switch the item
 * background through setErrorInvalid, while every other result reaches the caller's callback.
 */
package module.libraries.widget.pin

import android.content.Context
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.chaos.view.PinView
import app.pin2.PinValidator
import app.pin2.PinValidator.PinResult
import app.resources2.DrawableResources
import app.resources2.StyleResources

class WidgetInputNativeOtp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = StyleResources.la_widget_otp
) : PinView(ContextThemeWrapper(context, StyleResources.la_widget_otp), attrs, StyleResources.la_widget_otp) {

    /**
     * Digit-only entry is enforced twice: by the number input type and by a DigitsKeyListener that
     * accepts only 0-9. Done is the IME action.
     */
    init {
        isCursorVisible = false
        inputType = EditorInfo.TYPE_CLASS_NUMBER
        val numbers = "0123456789"
        keyListener = DigitsKeyListener.getInstance(numbers)
        imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun setCompleteListener(onCompleteListener: (PinResult) -> Unit) {
        PinValidator.addWatcher(this, false, { pinResult ->
            if (pinResult is PinResult.BlankPinResult) {
                setErrorInvalid(false)
            } else if (pinResult is PinResult.RejectedPinResult) {
                setErrorInvalid(true)
            } else {
                onCompleteListener.invoke(pinResult)
            }
        })
    }

    /**
     * true picks the selected drawable and false the unselected one. The drawable is then applied
     * as the item background.
     */
    fun setErrorInvalid(value: Boolean) {
        val drawableId =
            if (value) DrawableResources.sp_widget_field_otp_selected else DrawableResources.sp_widget_field_otp_unselected
        val outState = ContextCompat.getDrawable(context, drawableId)
        setItemBackground(outState)
    }
}
