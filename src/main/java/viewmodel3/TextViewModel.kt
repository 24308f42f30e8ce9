/*
 * Holds the shown text with its buffer type, plus a visibility flag, as state flows. They start as
 * null text and visible. The open setters let subclasses step in on each update.
 */
package viewmodel3

import android.widget.TextView
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

open class TextViewModel : ViewModel() {

	open val textStateFlow: MutableStateFlow<Pair<CharSequence?, TextView.BufferType?>> = MutableStateFlow(null to null)
	open val visibleFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
	open fun setTextState(value: CharSequence?, type: TextView.BufferType?) {
		textStateFlow.value = value to type
	}

	open fun setLoadingState(value: Boolean) {
		visibleFlow.value = value
	}
}
