/*
 * Viewfinder overlay that draws one circle centred on the canvas with the given eraser paint,
 * recomputing centre and radius from the canvas size on each draw.
 */
package module.feature.capture.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import module.libraries.vision.overlay.ViewfinderOverlay

open class FaceDetectionOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewfinderOverlay(context, attrs, defStyleAttr) {

    private lateinit var centerOfCircle: Point

    private var radius = 0f

    override fun draw(rect: RectF, canvas: Canvas, eraser: Paint) {
        centerOfCircle = Point(canvas.width / 2, canvas.height / 2)


        // Radius is width divided by 2.5, e.g. 1000 px wide gives 400, a circle 800 px across.
        radius = (canvas.width / 2.5).toFloat()

        canvas.drawCircle(
            centerOfCircle.x.toFloat(), centerOfCircle.y.toFloat(),
            radius, eraser
        )

    }

    companion object

}
