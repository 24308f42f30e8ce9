/*
 * Configures the shared crop screen to crop an oval region at a fixed 1:1 aspect ratio.
 */
package app.crop

import app.cropper.CropFragment
import com.canhub.cropper.CropImageView

open class OvalCropFragment : CropFragment() {

  override val cropShape: CropImageView.CropShape by lazy {
    CropImageView.CropShape.OVAL
  }
  override val aspectRatioX = 1
  override val aspectRatioY = 1

  companion object
}
