/*
 * Provides a keypad view with digit keys, a triple-zero key and a back key. Presses go to a
 * KeyboardPresenter, which keeps the entered value and reports it through the callback given to
 * setup. The keyboard type comes either from the XML attribute at construction or from a later
 * setKeyboard call. It decides whether the triple-zero key is visible and whether keys get the
 * highlighted background. Keys do nothing until setup attaches the listeners. The view's height is
 * always forced to 40% of the screen height.
 */
package module.libraries.widget.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.ui.ext.layoutInflater
import app.ui.ext.obtainStyledAttributes2
import keyboard.KeyboardPresenter
import keyboard.KeyboardType
import module.libraries.widget.databinding.ViewComponentsKeyboardBinding
import app.resources2.AttrIds
import app.resources2.DrawableResources

class WidgetCustomKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * All input handling is delegated to the presenter. This view only maps buttons to presenter
     * calls and styles the keys.
     */
    private val presenter = KeyboardPresenter()

    private val viewBinding: ViewComponentsKeyboardBinding =
        ViewComponentsKeyboardBinding.inflate(layoutInflater(), this, true)

    /**
     * One shared listener serves every child of the container and dispatches by comparing the
     * clicked view with the binding's buttons. A child that matches none of them does nothing.
     * Being lazy, the same instance is reused when setup runs again.
     */
    private val keyboardSelectListener by lazy {
        with(viewBinding) {
            View.OnClickListener { view ->
                when (view) {
                    number0Button -> presenter.onNumberPressed(0)
                    number1Button -> presenter.onNumberPressed(1)
                    number2Button -> presenter.onNumberPressed(2)
                    number3Button -> presenter.onNumberPressed(3)
                    number4Button -> presenter.onNumberPressed(4)
                    number5Button -> presenter.onNumberPressed(5)
                    number6Button -> presenter.onNumberPressed(6)
                    number7Button -> presenter.onNumberPressed(7)
                    number8Button -> presenter.onNumberPressed(8)
                    number9Button -> presenter.onNumberPressed(9)
                    number000Button -> presenter.onDoubleZeroPressed()
                    backActionButton -> presenter.onBackPressed()
                }
            }
        }
    }

    init {
        // When the view is created in code, attrs is null and setKeyboard is not called here, so
        // the triple-zero key's visibility and the key backgrounds keep their layout values.
        attrs?.let(::applyAttributes)
    }

    private fun applyAttributes(attrs: AttributeSet) {
        obtainStyledAttributes2(
            attrs,
            AttrIds.widget_keyboards_attributes,
            1,
        ).run {
            // If typeKeyboard is not set in XML, the value 1 is passed to KeyboardType.fromValue.
            setKeyboard(
                KeyboardType.fromValue(
                    getInt(AttrIds.widget_keyboards_attributes_typeKeyboard, 1),
                ),
            )
        }
    }

    /**
     * This is called only from setup. The back key also gets the shared click listener, because it
     * is one of the container's children.
     */
    private fun attachListeners() {
        setKeyboardItemOnClickListener(keyboardSelectListener)
        viewBinding.backActionButton.setOnLongClickListener { handleLongPress() }
    }

    /**
     * Applies to every child of the container, so anything else placed there gets the same
     * background.
     */
    private fun setKeyboardItemBackground(background: Int) {
        viewBinding.container.children.forEach { view ->
            view.setBackgroundResource(background)
        }
    }

    private fun setKeyboardItemOnClickListener(listener: View.OnClickListener) {
        viewBinding.container.children.forEach { view ->
            view.setOnClickListener(listener)
        }
    }

    /**
     * Listeners are attached, the presenter is cleared and given the initial value, and only then
     * is the callback assigned. Calling setup again resets the value to the new initial one.
     */
    fun setup(initialValue: String = "", onKeyPressedListener: (String) -> Unit) {
        attachListeners()
        presenter.clear()
        presenter.setInitialValue(initialValue)
        presenter.onKeyPressedListener = onKeyPressedListener
    }

    fun handleLongPress(): Boolean {
        presenter.clear()
        // Returning true consumes the long press, so releasing the back key after it does not also
        // fire a normal back click.
        return true
    }

    /**
     * The width spec passes through unchanged. The height ignores the parent's spec and is set
     * EXACTLY: for example, a display 2000 px tall gives (2000 * 0.4).toInt() = 800 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                (resources.displayMetrics.heightPixels * 0.4).toInt(),
                View.MeasureSpec.EXACTLY,
            ),
        )
    }

    fun setKeyboard(typeKeyboard: KeyboardType) {
        presenter.setKeyboardType(typeKeyboard)

        // Maps each type to a pair of triple-zero visibility and highlight flag. For example,
        // Emphasized hides the triple-zero key but still highlights the keys, while Alphabetic
        // shows it and highlights.
        val (number000ButtonVisibility, isHighlighted) = when (typeKeyboard) {
            KeyboardType.Numeric -> View.INVISIBLE to false
            KeyboardType.Decimal -> View.INVISIBLE to false
            KeyboardType.Alphabetic -> View.VISIBLE to true
            KeyboardType.Symbolic -> View.VISIBLE to true
            KeyboardType.Emphasized -> View.INVISIBLE to true
        }

        // INVISIBLE keeps the key's space in the layout, so the other keys do not shift when it is
        // hidden.
        viewBinding.number000Button.visibility = number000ButtonVisibility
        setHighlighted(isHighlighted)
    }

    private fun setHighlighted(isHighlighted: Boolean) {
        val background = if (isHighlighted) {
            DrawableResources.sl_widget_keyboard_tuts
        } else {
            // Passing 0 to setBackgroundResource removes the background, so keys without highlight
            // have none.
            0
        }
        setKeyboardItemBackground(background)
    }

    companion object
}
