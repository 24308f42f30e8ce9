/*
 * Shows an image result in a template preview layout. The image loads through Glide without a
 * placeholder, and the layout's confirmation container is handed to the base fragment.
 */
package app.crop

import android.net.Uri
import android.view.ViewGroup
import app.cropper.ImageResultFragment
import app.image.GlideImageLoader
import app.image.ImageLoader
import module.feature.capture.databinding.ViewTemplatePreviewBinding
import module.feature.capture.preview.view.ConfirmationContainer

class TemplatePreviewFragment : ImageResultFragment<ViewTemplatePreviewBinding>() {

  private val imageLoader: ImageLoader = GlideImageLoader()
  /**
   * The lazy delegate reads viewBinding only on first request, after the view has been inflated.
   */
  private val confirmationContainerLazy = lazy { viewBinding.confirmationContainer }

  override fun inflateBinding(container: ViewGroup): ViewTemplatePreviewBinding {
    return ViewTemplatePreviewBinding.inflate(layoutInflater, container, false)
  }

  override fun ViewTemplatePreviewBinding.bindPreview(uri: Uri) {
    // Only the path part of the URI reaches the loader.
    imageLoader.loadWithoutPlaceholder(previewImage, uri.path, requireContext())
  }

  override fun showPreview(imagePath: Uri) {
    // The callback is handled before visibility is updated.
    handleCallback(imagePath)
    updateVisibility()
  }

  override fun getConfirmationContainer(): ConfirmationContainer =
      confirmationContainerLazy.value

  companion object {

    fun newInstance(): TemplatePreviewFragment = TemplatePreviewFragment()
  }
}
