/*
 * Runs the scanner viewfinder overlay. `draw` erases a rounded cut-out inset inside the frame
 * rectangle using the supplied eraser paint. When a non-empty label is set, it then draws that
 * label as a centred subtitle widget. The label comes either from the first entry of the
 * `ScannerOverlay` styled attributes, read in `initAttributes`, or from a later `setDescription`
 * call.
 */
package module.feature.paymerchant.ui.scanqr

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.scanner.ids.ScannerOverlayStyleIds
import app.source2.TextLabel
import app.source2.isNotEmpty
import app.source2.setLabel
import id.branero.mila.paymerchant.R
import module.libraries.vision.overlay.ViewfinderOverlay
import module.libraries.widget.label.WidgetLabelSubtitle

open class MilaScannerOverlay : ViewfinderOverlay {

    companion object {

    }


    protected open var label: TextLabel? = null


    protected open var textView: WidgetLabelSubtitle? = null


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * The cut-out sits 50 units inside each edge with corner radius 40, so a frame of (0, 0, 600,
     * 600) erases the rounded area (50, 50, 550, 550).
     */
    public override fun draw(rect: RectF, canvas: Canvas, eraser: Paint) {
        val paddingOfCutOutArea = 50f
        canvas.drawRoundRect(
            RectF(
                rect.left + paddingOfCutOutArea,
                rect.top + paddingOfCutOutArea,
                rect.right - paddingOfCutOutArea,
                rect.bottom - paddingOfCutOutArea
            ), 40f, 40f, eraser
        )
        // A null label and an empty label both skip label drawing.
        label?.takeIf { it.isNotEmpty() }?.let {
            drawLabel(rect, canvas)
        }
    }


    override fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            ScannerOverlayStyleIds.ScannerOverlay,
            0,
            0
        )
        // A missing attribute becomes an empty label, which `draw` then skips.
        label = TextLabel.LabelText(typedArray.getString(0) ?: "")
        // The `TypedArray` must be recycled once the value has been read, and it must not be
        // touched afterwards.
        typedArray.recycle()
    }


    protected open fun drawLabel(screen: RectF, canvas: Canvas) {
        // Each call builds a new widget and replaces `textView`, so nothing from an earlier frame
        // is reused.
        label?.also { label ->
            textView = WidgetLabelSubtitle(context).apply {
                setLabel(label)
                setWidth(screen.width().toInt());
                setTextColor(ContextCompat.getColor(context, R.color.text_color))
                gravity = Gravity.CENTER
            }

            // The `LinearLayout` wrapper is laid out to the bounds of the screen rectangle so the
            // subtitle can be drawn straight onto the canvas.
            val gravity = LinearLayout(context).apply {
                addView(textView)
                measure(screen.width().toInt(), screen.height().toInt())
                layout(
                    (screen.left.toInt()),
                    screen.top.toInt(),
                    screen.right.toInt(),
                    screen.bottom.toInt()
                )
            }

            // The vertical shift is a fraction of the frame top; for example, a top of 450 moves
            // the label down by 200.
            canvas.translate(left.toFloat(), screen.top / 2.25f)
            gravity.draw(canvas)
        }
    }


    /**
     * The new label is only shown on the next draw pass, because this method does not call
     * `invalidate`.
     */
    fun setDescription(text: TextLabel) {
        label = text
    }
}
