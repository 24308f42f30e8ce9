/*
 * Keeps a toolbar's title, subtitle, action menu and text colors in step with an
 * AttributesViewModel. Calling initializeObserver starts one collector per attribute in the given
 * scope, and each collector forwards every value to its setter. setActions rebuilds the action
 * menu. After the next layout pass, it sets the horizontal margins of the title and subtitle from
 * the menu's measured width.
 */
package app.ui.toolbar

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.bind.setTextOrHide
import app.ui.ext.dpToPxInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.viewmodel.AttributesViewModel
import ui.cell.ViewCell

/**
 * Handles binding of Toolbar UI observers.
 */
class ToolbarAttributesRenderer(
    private val titleTextView: AppCompatTextView,
    private val subtitleTextView: AppCompatTextView,
    private val actionMenuLayout: LinearLayout,
    private val viewModel: AttributesViewModel,
    private val scope: CoroutineScope
) {

    /**
     * Both text views must have margin layout params, or the cast throws. The top and bottom
     * margins are kept as they are.
     */
    private fun applyHorizontalMargins(left: Int, right: Int) {
        titleTextView.layoutParams = (titleTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(left, topMargin, right, bottomMargin)
        }

        subtitleTextView.layoutParams = (subtitleTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(left, topMargin, right, bottomMargin)
        }
    }

    /**
     * Each call starts four new collectors, so calling it twice forwards every value twice.
     */
    fun initializeObserver() {
        viewModel.title.onEach(::setTitle).launchIn(scope)
        viewModel.subtitle.onEach(::setSubtitle).launchIn(scope)
        viewModel.actions.onEach(::setActions).launchIn(scope)
        viewModel.lightMode.onEach(::setLightMode).launchIn(scope)
    }

    fun setActions(cell: ViewCell?) {
        // Once the action menu is laid out, shift the title texts so they clear it
        val listener = object : View.OnLayoutChangeListener {
            // Runs once, after the next layout of the action menu, so v.width is the measured
            // width. For a 120 px menu at density 2, the start margin is 120 + 32 = 152 px and the
            // end margin is 32 px. With no cell, both margins are 56 dp.
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                if (cell == null) {
                    val startMargin = 56.dpToPxInt(v.context)
                    applyHorizontalMargins(startMargin, 56.dpToPxInt(v.context))
                } else {
                    val startMargin = (v.width + 16.dpToPxInt(v.context))
                    applyHorizontalMargins(startMargin, 16.dpToPxInt(v.context))
                }
                // Removing the listener limits the margin update to the first layout after this
                // call.
                v.removeOnLayoutChangeListener(this)
            }
        }
        // Old actions are removed before the listener is added and the new views are built.
        actionMenuLayout.removeAllViews()
        actionMenuLayout.addOnLayoutChangeListener(listener)
        val actions = cell?.buildViews(actionMenuLayout.context).orEmpty()
        actions.forEachIndexed { index, view ->
            actionMenuLayout.addView(view)
            // Only the views after the first get a 16 dp start gap. The first stays flush with the
            // layout's start.
            if (index != 0) {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = 16.dpToPxInt(view.context)
                view.layoutParams = params
            }
        }
    }

    fun setSubtitle(subtitle: String) {
        subtitleTextView.setTextOrHide(subtitle)
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    /**
     * Light mode uses white for both texts. Otherwise each text gets its own fixed parsed color.
     */
    fun setLightMode(lightMode: Boolean) {
        if (lightMode) {
            titleTextView.setTextColor(Color.WHITE)
            subtitleTextView.setTextColor(Color.WHITE)
        } else {
            titleTextView.setTextColor(Color.parseColor("#001122"))
            subtitleTextView.setTextColor(Color.parseColor("#52575C"))
        }
    }

    private companion object
}
