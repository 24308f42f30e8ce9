/*
 * Image span that centres its drawable vertically on the text and shifts it right by the left
 * padding. Its width reserves both paddings. It can copy the text's alpha onto the drawable so the
 * image fades with the text. getSize grows the line metrics when the drawable is taller than the
 * text. Both methods size from the drawable's bounds, so those must be set before the span is
 * measured.
 */
package spans

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import kotlin.math.max

class PaddedImageSpan(
    drawable: Drawable,
    private val paddingLeft: Int,
    private val paddingRight: Int,
    private val useTextAlpha: Boolean
) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val d = drawable
        // Save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save()

        val fm = paint.fontMetricsInt
        // Text centre minus half the image height; e.g. y 100, ascent -40, descent 10 gives centre
        // 85, and a 20-px image gets its top at 75.
        val transY = y + fm.descent - (fm.descent - fm.ascent) / 2 - d.bounds.height() / 2

        // The left padding shifts the image right, inside the width that getSize reserved.
        if (paddingLeft != 0) {
            canvas.translate(x + paddingLeft, transY.toFloat())
        } else {
            canvas.translate(x, transY.toFloat())
        }

        if (useTextAlpha) {
            // E.g. half-transparent text colour (alpha 128) draws the image at alpha 128.
            d.alpha = Color.alpha(paint.color)
        }

        d.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val d = drawable
        val bounds = d.bounds

        // fm is null when only the width is wanted.
        if (fm != null) {
            val fm0 = paint.fontMetricsInt
            val fmHeight = fm0.bottom - fm0.top
            val drHeight = bounds.bottom - bounds.top

            // Center the line on the text, growing it when the drawable is taller
            val top = fm0.top + fmHeight / 2 - max(fmHeight, drHeight) / 2
            // E.g. top -50, bottom 12 (height 62, centre -19) with an 80-px drawable gives -59 and
            // 21; a shorter drawable leaves -50 and 12.
            val bottom = fm0.top + fmHeight / 2 + max(fmHeight, drHeight) / 2

            fm.ascent = top
            fm.descent = bottom
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }

        // Right padding is trailing space after the image.
        return bounds.width() + paddingLeft + paddingRight
    }
}
