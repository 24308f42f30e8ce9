/*
 * Configures the shared crop screen to crop a rectangle at a fixed 3:2 aspect ratio.
 */
package app.crop

import app.cropper.CropFragment
import com.canhub.cropper.CropImageView

open class RectangleCropFragment : CropFragment() {

  override val cropShape: CropImageView.CropShape by lazy {
    CropImageView.CropShape.RECTANGLE
  }

  override val aspectRatioX = 3
  override val aspectRatioY = 2

  companion object
}
