package module.libraries.core.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import resources.R

/**
 * Sets a listener for state changes such as collapsing, expanding, or dragging.
 * @param callback The callback triggered with the bottom sheet and the new state.
 */
fun BottomSheetDialog.setStateChangeListener(callback: (View, Int) -> Unit) {
    // Adds a new callback on every call; slide events are ignored.
    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            callback.invoke(bottomSheet, newState)
        }

    })
}

// Creates a background based on the shape appearance
fun View.createSheetBackground(): MaterialShapeDrawable {
    val model = ShapeAppearanceModel.builder(
        context, 0,
        R.style.la_widget_sheet_shape_appearance
    ).build()
    // The view's current background must be a MaterialShapeDrawable, or this cast throws
    // ClassCastException.
    val oldBehave = background as MaterialShapeDrawable
    // Copies tint and other values from the current background into a drawable with the new shape
    // model.
    return MaterialShapeDrawable(model).apply {
        initializeElevationOverlay(context)
        setFillColor(oldBehave.fillColor)
        setTintList(oldBehave.tintList)
        setElevation(oldBehave.elevation)
        setStrokeWidth(oldBehave.strokeWidth)
        setStrokeColor(oldBehave.strokeColor)
    }
}
