/*
 * A viewfinder overlay that draws a rounded viewfinder shape and, when it has a non-empty label, a
 * centred caption inside it. initAttributes reads the initial label from the ScannerOverlay styled
 * attributes, and setDescription can replace it later. On each draw call, drawLabel builds a fresh
 * subtitle widget inside a LinearLayout, lays it out to the viewfinder rect and paints it onto the
 * canvas.
 */
package module.feature.scanner.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import module.libraries.vision.overlay.ViewfinderOverlay
import module.libraries.widget.label.WidgetLabelSubtitle
import app.scanner.ids.ScannerOverlayStyleIds
import app.scanner.ids.TextColorIds
import app.source2.TextLabel
import app.source2.isNotEmpty
import app.source2.setLabel

open class ScannerOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewfinderOverlay(context, attrs, defStyleAttr) {

    protected open var label: TextLabel? = null
    protected open var textView: WidgetLabelSubtitle? = null

    override fun initAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, ScannerOverlayStyleIds.ScannerOverlay, 0, 0).apply {
            // A missing label attribute gives null, which becomes an empty LabelText that draw
            // then skips.
            val labelText = getString(ScannerOverlayStyleIds.ScannerOverlay_label)

            label = TextLabel.LabelText(labelText.orEmpty())
        }
    }

    override fun draw(rect: RectF, canvas: Canvas, eraser: Paint) {
        // The viewfinder rect is painted with the supplied eraser paint, with both corner radii
        // set to BORDER_RADIUS.
        canvas.drawRoundRect(rect, BORDER_RADIUS, BORDER_RADIUS, eraser)
        label?.let {
            if (it.isNotEmpty()) {
                drawLabel(rect, canvas)
            }
        }
    }

    /**
     * Builds a new view on every call, so changes to label show up on the next draw without any
     * extra state.
     */
    protected open fun drawLabel(rect: RectF, canvas: Canvas) {

        label?.let{
            val labelSubtitle = WidgetLabelSubtitle(context)
            labelSubtitle.setLabel(it)
            // The text is as wide as the viewfinder, so long captions wrap within it.
            labelSubtitle.width = rect.width().toInt()
            labelSubtitle.setTextColor(ContextCompat.getColor(labelSubtitle.context, TextColorIds.text_color))
            labelSubtitle.setGravity(Gravity.CENTER)
            textView = labelSubtitle

            val layoutContainer = LinearLayout(context).apply {
                addView(textView)
                measure(rect.width().toInt(), rect.height().toInt())
                layout(
                    rect.left.toInt(),
                    rect.top.toInt(),
                    rect.right.toInt(),
                    rect.bottom.toInt()
                )
            }

            // Shifts by this view's left edge and by rect.top divided by 2.25; for example, a rect
            // top of 450 gives a vertical offset of 200.
            canvas.translate(left.toFloat(), rect.top / 2.25f)
            layoutContainer.draw(canvas)
        }
    }

    /**
     * Only stores the label; it appears the next time draw runs.
     */
    fun setDescription(text: TextLabel) {
        this.label = text
    }

    companion object {
        /**
         * Used for both the x and y corner radii of the viewfinder rect.
         */
        private const val BORDER_RADIUS = 50f
    }

}
