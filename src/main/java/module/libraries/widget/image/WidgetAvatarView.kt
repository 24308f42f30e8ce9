/*
 * Draws a circular avatar: onDraw clips the view's content to a circle, and setUsername installs a
 * drawable that fills a circle and shows either the name's initials or a white-tinted chevron
 * placeholder. The view and the drawable share state: initials and isPlaceholder choose what is
 * drawn, and backgroundPaint sets the fill color. The bounds RectF filled in onMeasure sizes the
 * text, the chevron and the clip.
 */
package module.libraries.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import app.resources2.DrawableResources
import app.resources2.FontResources
import app.ui.ext.dpToPx
import kotlin.math.max
import text.toInitials

class WidgetAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * These are created on first use, after construction, because the text and border paints need
     * the view's context for the font and the dp conversion.
     */
    private val textPaint by lazy { createTextPaint() }
    private val backgroundPaint by lazy(PaintFactory)
    private val borderPaint by lazy { createBorderPaint() }

    private val bounds by lazy(RectFFactory)
    private val clipPath by lazy(PathFactory)

    private var initials = ""
    private var isPlaceholder = true

    /**
     * Placeholder mode and initials mode each get one fixed fill color. setUsername sets it before
     * it installs a new drawable.
     */
    private fun invalidateBackground(isPlaceholderAvatar: Boolean) {
        if (isPlaceholderAvatar) {
            backgroundPaint.color = 0xFFFF2C2C.toInt()
        } else {
            backgroundPaint.color = 0xFFE7E7F0.toInt()
        }
    }

    private fun createAvatarDrawable(): Drawable {
        return object : Drawable() {

            override fun draw(canvas: Canvas) {
                // Here bounds are the drawable's own bounds, not the view's.
                val cx = bounds.width() / 2f
                val cy = bounds.height() / 2f
                val textSize = textPaint.measureText(initials) / 2f

                // The radius is half the drawable's height unless a quarter of the measured text
                // width is larger. For a 40 px high drawable it stays 20 unless the initials
                // measure over 80 px.
                val radius = max(bounds.height() / 2f, textSize / 2f)
                canvas.drawCircle(cx, cy, radius, backgroundPaint)
                if (!isPlaceholder) {
                    drawInitials(canvas)
                } else {
                    drawChevron(canvas)
                }
            }

            override fun setAlpha(alpha: Int) {}
            override fun setColorFilter(colorFilter: ColorFilter?) {}
            override fun getOpacity(): Int = 0
        }
    }

    private fun drawChevron(canvas: Canvas) {
        // Here bounds is the view's RectF, so the chevron is a centered square 60% of the view
        // width. A 50 by 50 view gives a 30 px square spanning 10 to 40.
        val size = bounds.width() * 0.6f
        val cx = bounds.width() / 2f
        val cy = bounds.height() / 2f
        val drawable =
            ResourcesCompat.getDrawable(resources, DrawableResources.ic_mini_tint_chevron_right, null)
        if (drawable != null) {
            // mutate keeps the white tint off the drawable state shared with other users of the
            // same resource.
            drawable.mutate()
            drawable.setBounds(
                (cx - size / 2f).toInt(),
                (cy - size / 2f).toInt(),
                (cx + size / 2f).toInt(),
                (cy + size / 2f).toInt()
            )
            drawable.setTint(0xFFFFFFFF.toInt())
            drawable.draw(canvas)
        }
    }

    private fun drawInitials(canvas: Canvas) {
        // Text size follows the width: 80 px times 0.375 gives 30 px. Shifting x left by half the
        // measured width centers the text. Ascent is negative, so subtracting 40% of it moves the
        // baseline below the center.
        textPaint.textSize = bounds.width() * 0.375f
        val cx = bounds.width() / 2f
        val cy = bounds.height() / 2f
        val textWidth = textPaint.measureText(initials) / 2f
        val verticalOffset = textPaint.fontMetrics.ascent * 0.4f
        canvas.drawText(initials, cx - textWidth, cy - verticalOffset, textPaint)
    }

    private fun createBorderPaint(): Paint = Paint(1).apply {
        style = Paint.Style.STROKE
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        color = 0xFFFFFFFF.toInt()
        strokeWidth = 0f.dpToPx(context)
    }

    private fun createTextPaint(): TextPaint = TextPaint(1).apply {
        val typeface = ResourcesCompat.getFont(context, FontResources.la_strong)
        this@apply.typeface = typeface
        color = Color.parseColor("#52575C")
    }

    /**
     * The border is stroked before the clip is set, then the circular clip limits what
     * super.onDraw paints.
     */
    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            val cx = bounds.centerX()
            val cy = bounds.centerY()
            val radius = bounds.height() / 2f - 0
            canvas.drawCircle(cx, cy, radius, borderPaint)
            clipPath.reset()
            clipPath.addCircle(
                bounds.centerX(),
                bounds.centerY(),
                bounds.height() / 2f,
                Path.Direction.CW
            )
            canvas.clipPath(clipPath)
        }
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        // bounds takes the spec sizes rather than the measured dimensions, and all drawing and
        // clipping read it.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    fun setUsername(name: String) {
        // An empty name keeps the earlier initials and mode, so the placeholder remains only until
        // a non-empty name arrives.
        if (name.isNotEmpty()) {
            initials = name.toInitials()
            isPlaceholder = false
        }
        invalidateBackground(isPlaceholder)
        setImageDrawable(createAvatarDrawable())
        invalidate()
    }

    private object PaintFactory : () -> Paint {
        override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private object RectFFactory : () -> RectF {
        override fun invoke(): RectF = RectF()
    }

    private object PathFactory : () -> Path {
        override fun invoke(): Path = Path()
    }

    companion object
}
