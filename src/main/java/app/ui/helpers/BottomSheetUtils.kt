/*
 * Configures a BottomSheetDialog's sheet from three flags and the display metrics.
 * configureBottomSheet installs a state listener, finds the sheet's FrameLayout and sets whether
 * it can be dragged. It then picks a mode. Expandable sheets collapse to a peek of half the screen
 * height. Other sheets open expanded, and fullscreen-only ones are also forced to full height.
 */
package app.ui.helpers

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.resources5.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import module.libraries.core.sheet.createSheetBackground
import module.libraries.core.sheet.setStateChangeListener

private fun BottomSheetDialog.setSheetCallback(isFullscreenOnly: Boolean) {
    // Only a non-fullscreen sheet that reaches the expanded state gets the background from
    // createSheetBackground.
    setStateChangeListener { view, state ->
        if (state == BottomSheetBehavior.STATE_EXPANDED && !isFullscreenOnly) {
            ViewCompat.setBackground(view, view.createSheetBackground())
        }
    }
}

/**
 * With isExpandable true only setHalfExpanded runs; isFullscreenOnly matters only in the other branch.
 */
private fun applySheetState(behavior: BottomSheetBehavior<FrameLayout>, isExpandable: Boolean, metrics: DisplayMetrics, isFullscreenOnly: Boolean, layout: FrameLayout) {
    if (isExpandable) {
        behavior.setHalfExpanded(metrics)
    } else {
        if (isFullscreenOnly) behavior.setFullHeight(metrics, layout)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}

private fun BottomSheetBehavior<FrameLayout>.setHalfExpanded(metrics: DisplayMetrics) {
    setState(BottomSheetBehavior.STATE_COLLAPSED)
    // For example, a display 2000 px tall gives a 1000 px peek height, and toInt drops any
    // fraction.
    setPeekHeight((metrics.heightPixels * 0.5).toInt())
}

private fun BottomSheetBehavior<FrameLayout>.setFullHeight(metrics: DisplayMetrics, layout: FrameLayout) {
    setPeekHeight(metrics.heightPixels)
    layout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    setFitToContents(false)
    // setFullHeight runs after configureBottomSheet applies isDraggable, so this overrides that
    // value for fullscreen-only sheets.
    setDraggable(false)
}

fun BottomSheetDialog.configureBottomSheet(isFullscreenOnly: Boolean, isExpandable: Boolean, isDraggable: Boolean, metrics: DisplayMetrics) {
    setSheetCallback(isFullscreenOnly)
    val layout = findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
    // Without a FrameLayout under that id, only the state listener is installed.
    layout?.let {
        val behavior = BottomSheetBehavior.from(layout)
        behavior.setDraggable(isDraggable)
        applySheetState(behavior, isExpandable, metrics, isFullscreenOnly, layout)
    }
}
