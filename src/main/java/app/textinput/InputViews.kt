/*
 * Two bundles of views for a text input. One holds the edit area plus optional message, counter,
 * label, prefix and suffix views, which are null when absent. The other holds only the edit area.
 */
package app.textinput

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

sealed class InputViews {

    open class FullInputViews(
        open val editArea: AppCompatEditText,
        val messageView: AppCompatTextView?,
        val counterView: AppCompatTextView?,
        val labelView: AppCompatTextView?,
        val prefixView: AppCompatTextView?,
        val suffixView: AppCompatTextView?
    ) : InputViews()

    open class EditAreaViews(
        open val editArea: AppCompatEditText
    ) : InputViews()
}
