package module.libraries.vision.overlay

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import ui.graphics.shape.ShapeRenderer

abstract class ViewfinderOverlay @JvmOverloads constructor(
  context: Context,
  private val attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr), ShapeRenderer {

  protected open var overlayLeft: Float = 0.0F; protected set
  protected open var overlayTop: Float = 0.0F; protected set
  protected open var endY: Float = 0.0F; protected set

  protected open var rectWidth: Int = 0; protected set
  protected open var rectHeight: Int = 0; protected set

  protected open var bitmap: Bitmap? = null

  /**
   * The context must be an Activity, because initRectSize casts it to read the display metrics.
   */
  init {
    // initialize the rectangle size
    initRectSize()
  }

  /**
   * Centres the square cut-out. With a 1080x1920 view and a 1066 px square, left is 7 and top is
   * 427.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    overlayLeft = (w - rectWidth) / 2f
    overlayTop = (h - rectHeight) / 2f
    // endY starts at the top edge of the cut-out whenever the size changes.
    endY = overlayTop
    bitmap = null
    super.onSizeChanged(w, h, oldw, oldh)
  }

  public override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
  ) = Unit

  override fun dispatchDraw(canvas: Canvas) {
    super.dispatchDraw(canvas)
    // initialize the bitmap if it is null
    if (bitmap == null) {
      initBitmap()
    }
    // if the bitmap is not null draw it
    bitmap?.also { bitmap ->
      canvas.drawBitmap(bitmap, 0f, 0f, null)
    }
  }

  // initialize bitmap
  private fun initBitmap() {
    // create a new bitmap
    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // draw the overlay on the bitmap
    bitmap?.also { bitmap -> drawOverlay(Canvas(bitmap)) }
  }

  // draw the overlay on the bitmap
  private fun drawOverlay(canvas: Canvas) {
    // create a rectangle for the canvas
    val overlayRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
    // create an anti-aliased paint object
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // configure the paint
    configurePaint(paint)
    // draw the rectangle on the canvas
    canvas.drawRect(overlayRect, paint)
    // create a paint object that is transparent
    val eraser = Paint().apply {
      // With SRC_OUT, drawing a transparent colour clears the pixels under the shape, which cuts
      // the viewfinder hole through the dimmed layer.
      color = ContextCompat.getColor(context, android.R.color.transparent)
      isAntiAlias = true
      // set the xfermode to be a source out
      xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    }
    val rect = RectF(overlayLeft, overlayTop, overlayLeft + rectWidth, overlayTop + rectHeight)
    // draw the rectangle on the canvas
    draw(rect, canvas, eraser)
  }

  /**
   * The default sets only alpha 0x63 (99 of 255, about 39%) and keeps the paint's default black
   * colour.
   */
  open fun configurePaint(paint: Paint) {
    // set the alpha of the paint
    paint.alpha = 0x63
  }

  open fun initAttributes(context: Context, attrs: AttributeSet?) {
    setup(context, attrs)
  }

  private fun initRectSize() {
    // get the display metrics
    val metrics = DisplayMetrics()
    // get the window manager
    val windowManager = (context as Activity).windowManager
    // get the default display
    val defaultDisplay = windowManager.defaultDisplay

    // get the display metrics
    defaultDisplay.getMetrics(metrics)
    // set the width and height of the rectangle
    rectWidth = (metrics.heightPixels / 2.25f).toInt()
    // The side is taken from the display height, not this view. A 2400 px tall display gives 2400
    // / 2.25 = 1066 px.
    rectHeight = rectWidth

    // This runs from init, so a subclass override executes before that subclass's own properties
    // are initialized.
    initAttributes(context, attrs)
  }

  companion object
}
