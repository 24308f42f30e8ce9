/*
 * Shows text through a TextStyleViewModel: setText forwards to the view model, and each pair its
 * textStateInternal flow emits is drawn by the superclass setText. Observation starts in init,
 * also sending the background color as hex, stops on detach and restarts on attach.
 */
package module.libraries.widget.spotlight

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.source2.ColorValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.textstyle.TextStyleViewModel

open class SpotlightBase @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
	
	/**
	 * Stays false until the view model exists, so setText calls made earlier, such as from the
	 * TextView constructor, are dropped.
	 */
	private var ready = false
	
	private var observeJob: Job? = null
	
	private val scopeLazy = lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
	private val viewModelLazy = lazy { createViewModel().also { ready = true } }
	
	/*
	* # # # # # # # # #
	* ## Initializer ##
	* # # # # # # # # #
	*/
	private val spotlightAttributeViewModel get() = viewModelLazy.value
	protected val scope get() = scopeLazy.value
	
	private fun createViewModel(): TextStyleViewModel {
		return TextStyleViewModel()
	}
	
	private fun observeSpotlightAttributeState() = spotlightAttributeViewModel.run {
		setColor(ColorValue.Hex(Integer.toHexString((background as ColorDrawable).color)))
		textStateInternal
			.onEach { super.setText(it.first, it.second) }
			.launchIn(scope)
	}
	
	/*
	* # # # # #
	* ## API ##
	* # # # # #
	*/
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// The init collection is still running at first attach, so it is kept; after a detach has
		// cancelled it, a new one starts and resends the color, and SupervisorJob keeps the scope
		// usable for that.
		if (observeJob?.isActive != true) observeJob = observeSpotlightAttributeState()
	}
	
	override fun onDetachedFromWindow() = scope.coroutineContext.cancelChildren().run {
		super.onDetachedFromWindow()
	}
	
	override fun setText(text: CharSequence?, type: TextView.BufferType?) {
		if (!ready) return
		spotlightAttributeViewModel.setText(text, type)
	}
	
	init {
		observeJob = observeSpotlightAttributeState()
	}
	
}
