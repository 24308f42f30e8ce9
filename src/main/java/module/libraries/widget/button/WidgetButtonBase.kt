package module.libraries.widget.button

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.res.getResourceIdOrThrow
import com.google.android.material.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.ShapeAppearanceModel
import app.ui.ext.dpToPxInt
import app.ui.ext.obtainStyledAttributes2
import app.ui.ext.viewScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources2.AttrIds
import viewmodel3.TextViewModel

/**
 * Text and enabled state go through a TextViewModel. The button only shows them once flows are
 * collected after attach.
 */
open class WidgetButtonBase @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : MaterialButton(context, attrs, defStyleAttr) {

  protected val scope by viewScope()

  // initialize a property to hold the view model
  private var buttonAttributesViewModel: TextViewModel? = null

  // initialize a property to hold the size
  private var size: Int = 1

  /**
   * Size 1 is the default. Size 0 selects the small variant for padding, text size and height.
   */
  init {
    // obtain a TypedArray from the given attribute set
    obtainStyledAttributes2(attrs, AttrIds.widget_button_attributes, defStyleAttr).let {
      // get the size
      // set default size to big
      size = it.getInteger(AttrIds.widget_button_attributes_size, 1)
      // set default text
      val text = it.getText(AttrIds.widget_button_attributes_android_text)
      // setText is overridden, so this only stores the text in the view model until collection
      // starts.
      setText(text)

      // set default enabled
      isEnabled =
        it.getBoolean(AttrIds.widget_button_attributes_android_enabled, true)
      it.recycle()
    }

    // obtain a TypedArray from the given attribute set using the MaterialButton styleable
    obtainStyledAttributes2(attrs, R.styleable.MaterialButton, defStyleAttr).let {
      // get the shape appearance resource
      val shapeAppearanceResId = it.getResourceIdOrThrow(R.styleable.MaterialButton_shapeAppearance)
      // set the corner radius
      cornerRadius = it.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, 0)
      // Shape and colours are copied from MaterialButton attributes so themed defaults still apply
      // to this subclass.
      setBackgroundTintList(it.getColorStateList(R.styleable.MaterialButton_backgroundTint))
      // retrieve the ripple color from the array
      rippleColor = it.getColorStateList(R.styleable.MaterialButton_rippleColor)
      // retrieve the stroke color from the array
      strokeColor = it.getColorStateList(R.styleable.MaterialButton_strokeColor)
      // retrieve the stroke width from the array
      strokeWidth = it.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0)

      // get the shape appearance model of the button
      shapeAppearanceModel = ShapeAppearanceModel.builder(
        context,
        attrs,
        defStyleAttr,
        shapeAppearanceResId,
      )
        // build the shape appearance model
        .build()
      it.recycle()
    }
    // apply the text size based on the size
    applyTextSize()
    // apply the padding
    applyPadding()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Each attach launches two new collectors into scope.
    collectState()
  }

  private fun collectState(): Job {
    val buttonAttributesViewModel = getButtonAttributesViewModel()
    // The collectors call super.setText and super.setEnabled. This way values reach the button
    // without re-entering the overrides, which would feed the view model again.
    buttonAttributesViewModel.textStateFlow
      .onEach { (text, type) ->
        super.setText(text, type)
      }
      .launchIn(scope)
    // Only the loading-state job is returned. The text job is launched but not returned.
    return buttonAttributesViewModel.visibleFlow
      .onEach {
        super.setEnabled(it)
      }.launchIn(scope)
  }

  private fun applyPadding() {
    // set the horizontal padding based on the size
    val horizontalPadding = if (size == 0) {
      // 16 dp for size 0. Every other size value gets 24 dp.
      16
    } else {
      24
    }

    // set the padding to the left and right with the horizontal padding in pixels
    val pixels = horizontalPadding.dpToPxInt(context)
    setPadding(
      /* left = */
      pixels,
      /* top = */
      0,
      /* right = */
      pixels,
      /* bottom = */
      0,
    )
  }

  private fun applyTextSize() {
    // set the text size based on the size
    val textSize = if (size == 0) {
      // 12 sp for size 0. Every other size value gets 14 sp.
      12.0F
    } else {
      14.0F
    }

    // set the text size
    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
  }

  /**
   * Height is forced EXACTLY, whatever the parent allows: 48 dp for size 0, otherwise 60 dp.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // calculate the height based on the size
    val height = if (size == 0) {
      48
    } else {
      60
    }

    // call the super's method with the given width and height
    super.onMeasure(
      /* widthMeasureSpec = */
      widthMeasureSpec,
      /* heightMeasureSpec = */
      MeasureSpec.makeMeasureSpec(height.dpToPxInt(context), MeasureSpec.EXACTLY),
    )
  }

  // get the button attributes view model
  private fun getButtonAttributesViewModel(): TextViewModel {
    // check if the view model is null
    if (buttonAttributesViewModel == null) {
      // create the view model if it is null
      buttonAttributesViewModel = createAttributesViewModel()
    }
    // return the view model
    return buttonAttributesViewModel!!
  }

  /**
   * Subclasses may supply their own view model. It is created lazily on the first setText,
   * setEnabled or attach.
   */
  protected open fun createAttributesViewModel(): TextViewModel = TextViewModel()

  /**
   * This returns true regardless of setHapticFeedbackEnabled calls.
   */
  override fun isHapticFeedbackEnabled(): Boolean {
    // haptic feedback is always enabled
    return true
  }

  override fun setText(text: CharSequence?, type: BufferType?) {
    // set the text on the button attributes view model
    getButtonAttributesViewModel().setTextState(text, type)
  }

  /**
   * Enabled is stored as loading state and reaches the button through super.setEnabled once
   * collected.
   */
  override fun setEnabled(enabled: Boolean) {
    // set the enabled state on the button attributes view model
    getButtonAttributesViewModel().setLoadingState(enabled)
  }

  companion object
}
