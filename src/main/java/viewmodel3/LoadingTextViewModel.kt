/*
 * Adds a loading mode to the text view model. Turning it on stashes the current text, shows the
 * loading text and sets visibleFlow to false. Turning it off restores the stashed text and sets
 * visibleFlow to true.
 */
package viewmodel3

import android.widget.TextView
import kotlinx.coroutines.flow.MutableStateFlow
import loading.Loadable
import loading.LoadingButtonAttributesContract

class LoadingTextViewModel : TextViewModel(), LoadingButtonAttributesContract, Loadable {

	fun isLoading() = loadingFlow.value

	private var loadingText: CharSequence? = null
	private var savedText: CharSequence? = null

	override fun setLoadingState(value: Boolean) {
		// While loading is on, visibility stays false whatever value is passed.
		visibleFlow.value = if (isLoading()) false else value
	}

	override fun setTextState(value: CharSequence?, type: TextView.BufferType?) {
		when {
			// Text set during loading is held back and shown once loading ends.
			isLoading() -> savedText = value
			else -> super.setTextState(value, type)
		}
	}

	override fun setLoadingContent(value: CharSequence?) {
		loadingText = value
	}

	override fun setLoading(state: Boolean) {
		// A repeated call with the same state returns here, so a second true cannot stash the
		// loading text over the real text.
		if (loadingFlow.value == state) return
		when (state) {
			true -> {
				savedText = textStateFlow.value.first
				// This runs before the flag flips, so the loading text reaches the flow and does
				// not land in savedText. The buffer type is dropped as null.
				setTextState(loadingText, null)
			}
			else -> Unit
		}
		// Flipping the flag here means that, on the false path, the restored text passes through
		// to the parent class.
		loadingFlow.value = state
		when (state) {
			false -> setTextState(savedText, null)
			else -> Unit
		}
		setLoadingState(!state)
	}

	override val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
