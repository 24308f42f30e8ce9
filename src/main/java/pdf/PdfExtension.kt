/*
 * Renders a View into an ARGB bitmap, drawn either over a faint, repeated watermark taken from a
 * drawable resource or over the view's background. Both capture functions switch to the main
 * thread and measure the view at most screen-wide with unbounded height. They size the bitmap to
 * that measurement and then draw. The watermark path loads and scales the drawable, centres it
 * horizontally and repeats it down the canvas while whole copies still fit.
 */
package pdf

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun drawWatermark(
    contentCanvas: Canvas, drawingCanvas: Canvas, activity: Activity, masking: Int
) {
    drawWatermarkOnCanvas(contentCanvas, drawingCanvas, activity, masking)
}

private fun renderWatermarkBitmap(activity: Activity, targetWidth: Int, masking: Int): Bitmap? {
    val drawable = AppCompatResources.getDrawable(activity, masking)
    // The watermark is square, at three quarters of the target width: a 1080-pixel canvas gives
    // 810 x 810.
    val scaleWidth = targetWidth * 0.75
    val scaleHeight = scaleWidth
    val watermarkBitmap = drawable?.toBitmap(scaleWidth.toInt(), scaleHeight.toInt())
    val outputStream = ByteArrayOutputStream()
    watermarkBitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

    return watermarkBitmap
}

private fun drawWatermarkOnCanvas(
    contentCanvas: Canvas,
    drawingCanvas: Canvas,
    activity: Activity,
    masking: Int
) {
    val watermarkBitmap = renderWatermarkBitmap(activity, drawingCanvas.width, masking)

    // When the drawable lookup gives null, nothing is drawn and the canvas is left unchanged.
    if (watermarkBitmap != null) {
        val paint = Paint().apply {
            // Alpha 20 out of 255 draws the watermark at about 8% opacity.
            alpha = 20
        }

        val xPosCenter =
            ((drawingCanvas.width - watermarkBitmap.width).toFloat() / 2)
        var j = 0.5
        while (true) {
            // The loop stops once a copy's bottom would reach the canvas height. With 810-pixel
            // copies on a 3000-pixel canvas, j=0.5 draws at y=405 and j=1.8 at y=1458, while j=3.1
            // stops because 810+2511 >= 3000.
            if ((watermarkBitmap.height.toFloat() + (watermarkBitmap.height).toFloat() * (j)) >= drawingCanvas.height) break

            val yPosCenter = (watermarkBitmap.height * (j)).toFloat()
            contentCanvas.drawBitmap(
                watermarkBitmap, xPosCenter, yPosCenter, paint
            )

            // A step of 1.3 heights leaves a gap of 0.3 heights between copies.
            j += 1.3
        }
    }
}

suspend fun View.getBitmapFromView(activity: Activity, masking: Int): Bitmap {
    return withContext(Dispatchers.Main) {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Height is UNSPECIFIED, so the view reports its full content height rather than just what
        // fits on screen.
        this@getBitmapFromView.measure(
            View.MeasureSpec.makeMeasureSpec(
                displayMetrics.widthPixels,
                View.MeasureSpec.AT_MOST
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // createBitmap throws if either measured dimension is zero.
        val bitmap = Bitmap.createBitmap(
            this@getBitmapFromView.measuredWidth,
            this@getBitmapFromView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The watermark is painted first, and the view then draws over it on the same canvas.
        drawWatermark(canvas, canvas, activity, masking)
        this@getBitmapFromView.layout(
            this@getBitmapFromView.left,
            this@getBitmapFromView.top,
            this@getBitmapFromView.right,
            this@getBitmapFromView.bottom
        )
        this@getBitmapFromView.draw(canvas)
        bitmap
    }
}

suspend fun View.getBitmapFromViewBackground(activity: Activity): Bitmap {
    return withContext(Dispatchers.Main) {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        this@getBitmapFromViewBackground.measure(
            View.MeasureSpec.makeMeasureSpec(
                displayMetrics.widthPixels,
                View.MeasureSpec.AT_MOST
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val bitmap = Bitmap.createBitmap(
            this@getBitmapFromViewBackground.measuredWidth,
            this@getBitmapFromViewBackground.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        if (this@getBitmapFromViewBackground.background != null) {
            this@getBitmapFromViewBackground.background.draw(canvas)
        } else {
            // A white fill is used when the view has no background drawable.
            canvas.drawColor(Color.WHITE)
        }
        this@getBitmapFromViewBackground.layout(
            this@getBitmapFromViewBackground.left,
            this@getBitmapFromViewBackground.top,
            this@getBitmapFromViewBackground.right,
            this@getBitmapFromViewBackground.bottom
        )
        this@getBitmapFromViewBackground.draw(canvas)
        bitmap
    }
}
