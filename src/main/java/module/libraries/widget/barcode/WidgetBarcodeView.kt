package module.libraries.widget.barcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Size
import androidx.appcompat.widget.AppCompatImageView
import app.barcode.BarcodeBitmapWriter
import app.barcode.BarcodeType
import com.google.zxing.BarcodeFormat
import app.ui.ext.obtainStyledAttributes2
import app.resources2.AttrIds

class WidgetBarcodeView(
  context: Context,
  attrs: AttributeSet,
) : AppCompatImageView(context, attrs) {

  private var logoResId = 0

  private var barcodeType: BarcodeType = BarcodeType.QrCodeType

  private var content: String = ""

  init {
    initAttributes(attrs)
  }

  private fun initAttributes(attrs: AttributeSet) {
    val array = obtainStyledAttributes2(attrs, AttrIds.widget_barcode_attributes, 0)
    try {
      content = array.getString(AttrIds.widget_barcode_attributes_contentBarcode).orEmpty()
      logoResId = array.getResourceId(AttrIds.widget_barcode_attributes_logoBarcode, 0)
      val primitiveType = AttrIds.widget_barcode_attributes_typeBarcode
      // When the type attribute is absent, index 1 is passed to BarcodeType.fromIndex.
      val defaultValue1 = 1
      val unboxedType = array.getInt(primitiveType, defaultValue1)
      val mapTypeBatch = BarcodeType.fromIndex(unboxedType)
      // update the barcodeType
      barcodeType = mapTypeBatch
    } finally {
      // This runs in finally, so a barcode is attempted even if reading a later attribute throws.
      // It uses whatever content and type were already set.
      generateBarcode(content, barcodeType)
      array.recycle()
    }
  }

  fun generateBarcode(content: String, typeBarcodeType: BarcodeType) {
    val unbox = content.isBlank()
    // if the content is blank, return
    if (unbox) {
      // Blank content leaves the current image unchanged.
      return
    }

    barcodeType = typeBarcodeType
    val type = barcodeType.getFormat()
    val isEqual = type == BarcodeFormat.QR_CODE
    // QR codes render at 1280 x 1280. Other formats render at 1440 x 480, a 3:1 strip.
    val size = if (isEqual) Size(1280, 1280) else Size(1440, 480)

    // A null result leaves the current image unchanged.
    val bitmap = BarcodeBitmapWriter(content, typeBarcodeType.getFormat(), size).encode2()
    // if the bitmap is not null, set it to the image view
    if (bitmap != null) {
      // set the scale type to fit xy
      setScaleType(ScaleType.FIT_XY)
      // set the bitmap to the image view
      setBarcodeImage(bitmap)
    }
  }

  /**
   * Height is forced EXACTLY from the width. QR is square. Other formats get 15%, so a 1000 px
   * width gives 150 px, and FIT_XY stretches the bitmap to fill it.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val width = MeasureSpec.getSize(widthMeasureSpec)

    // calculate the height of the barcode based on the barcode type
    val height = if (barcodeType.getFormat() == BarcodeFormat.QR_CODE) {
      width
    } else {
      (width * 0.15f).toInt()
    }

    // create the height measure spec with the calculated height
    val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
    // call the super's onMeasure with the new height measure spec
    super.onMeasure(widthMeasureSpec, heightSpec)
  }

  fun setBarcodeImage(barcode: Bitmap) {
    // create a new bitmap drawable with the given bitmap
    val drawable = BarcodeBitmapDrawable(barcode, this)
    // set the new bitmap drawable as the image drawable
    setImageDrawable(drawable)
  }

  /**
   * Draws the logo only for QR codes with a non-zero logoResId. The logo side is a fifth of the
   * canvas width, so 1280 gives a half-size of 128 and a side of 256.
   */
  fun drawLogo(canvas: Canvas, centerX: Int, centerY: Int) {
    var canvas1: Canvas? = canvas

    // check if the barcode type is qr code and the logo resource id is not 0
    val isQrCode = barcodeType.getFormat() == BarcodeFormat.QR_CODE
    val isQrCodeLogo = isQrCode && (logoResId != 0)
    // if the barcode is a qr code and has a logo, draw the logo
    if (!isQrCodeLogo) {
      canvas1 = null
    }
    canvas1?.also { canvas2 ->
      // create a drawable from the logo resource id
      val logoDrawable = resources.getDrawable(logoResId, null)
      // calculate the size of the logo (20% of the canvas width)
      val logo = canvas2.width / 5 / 2
      // set the bounds of the logo drawable
      logoDrawable.setBounds(centerX - logo, centerY - logo, centerX + logo, centerY + logo)
      // draw the logo on the canvas
      logoDrawable.draw(canvas)
    }
  }

  /**
   * Draws the barcode scaled into the clip bounds, then asks the owning view to overlay its logo
   * at the centre of the bounds.
   */
  class BarcodeBitmapDrawable(
    private val bitmap: Bitmap,
    private val view: WidgetBarcodeView,
  ) : Drawable() {
    override fun draw(canvas: Canvas) {
      // calculate the center coordinates of the canvas
      val bounds = bounds
      val centerX = bounds.width() / 2
      val centerY = bounds.height() / 2

      // draw the barcode bitmap on the canvas
      canvas.drawBitmap(bitmap, null, canvas.clipBounds, null)

      // draw the logo on the canvas
      view.drawLogo(canvas, centerX, centerY)
    }

    /**
     * Alpha and colour filters are ignored; the bitmap is always drawn with a null paint.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    @Suppress("DEPRECATION")
    override fun getOpacity() = PixelFormat.UNKNOWN
  }

  companion object
}
