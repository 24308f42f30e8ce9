package textwatch

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/** Runs [action] on the view after each change of its text. */
fun <T : TextView> T.onTextChanged(action: T.() -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            action()
        }
    })
}
