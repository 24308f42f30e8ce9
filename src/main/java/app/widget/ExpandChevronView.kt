package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import app.resources2.DrawableResources
import app.ui.component.ExpandableView
import app.ui.ext.dpToPxInt
import app.ui.listener.ViewListeners
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * A small chevron indicator that toggles between **chevron-up** and
 * **chevron-down** to reflect the expand/collapse state of an associated panel.
 *
 * It implements [Checkable], mapping the checked state onto the expanded state.
 *
 * @see ExpandableView
 * @see Checkable
 */
class ExpandChevronView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), ExpandableView<ExpandChevronView>, Checkable {

    /** Observable state delegate for the internal expanded flag. */
    private var _isExpanded: Boolean by ExpandedObserver(false, this)

    /**
     * Whether the expand chevron is currently showing chevron-up
     * (expanded state).
     */
    val isExpanded: Boolean get() = _isExpanded

    /** Always clickable. */
    init {
        // Without this, taps never reach performClick, so the chevron would not toggle on touch.
        isClickable = true
    }

    /**
     * The checked and expanded states share one flag, so Checkable and ExpandableView callers
     * always agree.
     */
    override fun isChecked(): Boolean = _isExpanded

    /**
     * Forces the width and height to exactly 18 dp, regardless of the
     * drawable's intrinsic size and the parent's constraints.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both specs are rebuilt as EXACTLY 18 dp, so the incoming width and height specs are
        // ignored.
        val finalWidth = MeasureSpec.makeMeasureSpec(18.dpToPxInt(context), MeasureSpec.EXACTLY)
        val finalHeight = MeasureSpec.makeMeasureSpec(18.dpToPxInt(context), MeasureSpec.EXACTLY)
        super.onMeasure(finalWidth, finalHeight)
    }

    /**
     * Toggles the state, then performs the click and forwards its result;
     * plays the click sound when no listener handled it.
     */
    override fun performClick(): Boolean {
        // The state flips before super.performClick, so click listeners already read the new value
        // from isChecked or isExpanded.
        toggle()
        return super.performClick().also { handled ->
            if (!handled) {
                // View.performClick plays the sound itself when a click listener ran. This covers
                // the case with no listener, so each click sounds once.
                playSoundEffect(SoundEffectConstants.CLICK)
            }
        }
    }

    /** Delegates to [setExpanded] so Checkable consumers interact with
     *  the same state model as ExpandableView consumers. */
    override fun setChecked(checked: Boolean) {
        setExpanded(checked)
    }

    /**
     * Sets the expanded state directly. Triggers a chevron icon update.
     */
    override fun setExpanded(expand: Boolean) {
        // This assignment goes through ExpandedObserver, which swaps the drawable. Setting the
        // current value again still re-applies the icon.
        _isExpanded = expand
    }

    /** The listener is not kept. */
    override fun setOnExpandedListener(listener: ViewListeners.ViewEvents<ExpandChevronView>) {
    }

    /** Toggles internal [_isExpanded] and updates the view state. */
    override fun toggle() {
        _isExpanded = !_isExpanded
    }

    /**
     * Swaps the displayed chevron icon to match the expand state.
     *
     * When [expand] is `true` the "chevron-up" drawable is shown,
     * indicating the section is expanded and can be collapsed.
     * When `false` the "chevron-down" drawable is shown.
     */
    private fun applyExpanded(expand: Boolean) {
        if (expand) {
            setImageResource(DrawableResources.ic_mini_tint_chevron_up)
        } else {
            setImageResource(DrawableResources.ic_mini_tint_chevron_down)
        }
    }

    /** No listener is stored, so this is always null. */
    private fun getExpandedListener(): ViewListeners.ViewEvents<ExpandChevronView>? = null

    companion object {}

    /**
     * afterChange runs on every assignment, even when the value is unchanged. The initial false
     * does not trigger it, so no chevron drawable is set until the state is first assigned.
     */
    private class ExpandedObserver(
        initialValue: Boolean,
        private val view: ExpandChevronView
    ) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            view.applyExpanded(newValue)
            view.getExpandedListener()
        }
    }

}
