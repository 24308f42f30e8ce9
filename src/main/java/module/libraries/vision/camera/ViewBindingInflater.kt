/*
 * Declares a function object that inflates the barcode preview binding into a scanner view.
 */
package module.libraries.vision.camera

import android.view.LayoutInflater
import module.libraries.vision.databinding.ViewComponentsPreviewBarcodeBinding

internal class ViewBindingInflater(
  private val view: ScannerView,
) : () -> ViewComponentsPreviewBarcodeBinding {
  override fun invoke(): ViewComponentsPreviewBarcodeBinding {
    val from = LayoutInflater.from(view.context)
    // Passing true attaches the inflated layout to the view as its parent.
    return ViewComponentsPreviewBarcodeBinding.inflate(from, view, true)
  }
}
