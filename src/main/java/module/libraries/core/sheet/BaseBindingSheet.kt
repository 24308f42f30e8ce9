/*
 * Builds a bottom-sheet dialog around a view binding that a subclass inflates. Construction first
 * registers the state callback, sets the behavior to collapsed and the window dim to 0.2, then
 * inflates the binding and makes its root the content view. onCreate hands the binding to
 * setupViews, and attaching to the window schedules a switch to the expanded state. Whenever the
 * sheet settles or expands, the callback gives it a freshly built shaped background.
 */
package module.libraries.core.sheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import resources.R

abstract class BaseBindingSheet<T: ViewBinding>(
    context: Context,
    theme: Int = R.style.la_widget_sheet_modal
) : BottomSheetDialog(context, theme) {

    companion object {}

    // State change callback extracted for readability
    private object SheetStateCallback : (View, Int) -> Unit {
        override fun invoke(view: View, state: Int) {
            updateBackgroundShape(view, state)
        }

        private fun updateBackgroundShape(view: View, state: Int) {
            // A new drawable is built on every settling or expanded event, copying colours,
            // elevation and stroke from the current background.
            if (state == BottomSheetBehavior.STATE_SETTLING || state == BottomSheetBehavior.STATE_EXPANDED) {
                ViewCompat.setBackground(view, view.createSheetBackground())
            }
        }
    }

    private var binding: T? = null
    /**
     * Throws if read before inflateContent has stored the binding.
     */
    fun getBinding() = binding!!
    abstract fun inflateBinding(inflater: LayoutInflater): T
    abstract fun setupViews(viewBinding: T)

    /**
     * Runs in the base constructor, so a subclass's inflateBinding is called while that subclass
     * is still being constructed.
     */
    init {
        configureBottomSheet()
        inflateContent()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting defers the expand until the root view's queue runs after attachment, so the
        // sheet opens collapsed and then expands.
        getBinding().root.post { expandSheet(this@BaseBindingSheet) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews(getBinding())
    }

    private fun inflateContent() {
        binding = inflateBinding(layoutInflater)
        setContentView(getBinding().root)
    }

    private fun configureBottomSheet() {
        setStateChangeListener(SheetStateCallback)

        behavior.apply {
            setState(BottomSheetBehavior.STATE_COLLAPSED)
            setSkipCollapsed(false)
        }

        window?.setDimAmount(0.2f) // Sets the dim amount for the window with a fixed value of 0.2
    }

    private fun expandSheet(sheet: BaseBindingSheet<T>) {
        sheet.behavior.apply {
            setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

}
