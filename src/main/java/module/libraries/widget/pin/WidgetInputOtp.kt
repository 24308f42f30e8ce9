/*
 * A PinView that shows one-time codes without taking keyboard input: it draws a cursor, but it is
 * not focusable and its input type is TYPE_NULL. setCompleteListener passes PinValidator results,
 * in non-secure mode, through one branch. Blank and rejected results only change the item
 * background, and any other result goes to the callback.
 */
package module.libraries.widget.pin

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.chaos.view.PinView
import app.pin2.PinValidator
import app.pin2.PinValidator.PinResult
import app.resources2.DrawableResources
import app.resources2.StyleResources

class WidgetInputOtp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = StyleResources.la_widget_otp
) : PinView(ContextThemeWrapper(context, StyleResources.la_widget_otp), attrs, StyleResources.la_widget_otp) {

    init {
        isCursorVisible = true
        isFocusable = false
        inputType = EditorInfo.TYPE_NULL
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
     * true applies the selected drawable and false the unselected one, as the background of the
     * PinView items.
     */
    fun setErrorInvalid(value: Boolean) {
        val drawableId =
            if (value) DrawableResources.sp_widget_field_otp_selected else DrawableResources.sp_widget_field_otp_unselected
        val outState = ContextCompat.getDrawable(context, drawableId)
        setItemBackground(outState)
    }
}
