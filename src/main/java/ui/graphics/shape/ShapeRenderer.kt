package ui.graphics.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

/**
 * Interface for rendering shapes on a Canvas.
 */
interface ShapeRenderer {

    /**
     * Draws the shape on the given canvas at the specified bounds.
     *
     * @param bounds The rectangle bounds for drawing
     * @param canvas The canvas to draw on
     * @param paint The paint to use for drawing
     */
    fun draw(bounds: RectF, canvas: Canvas, paint: Paint)

    /**
     * Optional initialization from the view's attributes.
     *
     * @param context The Android context
     * @param attrs The attribute set from the view
     */
    fun setup(context: Context, attrs: AttributeSet?) {
        // Default implementation does nothing
    }
}
