/*
 * Draws a DeliveryItem.ImageItem from either a drawable resource or a URL, through a
 * GlideImageLoader. An optional aspect ratio can be set on the image. createBinding saves the
 * layout's original constraints once. Binding then either applies the item's ratio or restores
 * those saved constraints, so a recycled view does not keep the previous item's ratio.
 */
package template.info.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import app.image.GlideImageLoader
import collection.ViewType
import delivery.model2.DeliveryItem
import module.template.info.databinding.ViewTemplateInfoItemImageBinding

class TemplateInfoImageDelegate :
    TemplateInfoItemDelegate<ViewTemplateInfoItemImageBinding, DeliveryItem.ImageItem>() {

    private val imageLoader = GlideImageLoader()
    private val viewType = ViewType(TemplateInfoImageDelegate::class.hashCode())
    /**
     * This is a snapshot of the first inflated layout's constraints, and all views made by this
     * delegate reuse it to reset themselves.
     */
    private var layoutConstraints: ConstraintSet? = null

    override val descriptor: ViewType
        get() = viewType

    private fun bindDrawableImage(
        binding: ViewTemplateInfoItemImageBinding,
        item: DeliveryItem.ImageItem.Resource
    ) {
        imageLoader.loadFromResourceDefaults(
            binding.image,
            item.image,
            binding.image.context
        )

        // A blank ratio, such as "" or "  ", restores the original constraints instead of keeping
        // an old ratio.
        if (item.ratio.isNotBlank()) {
            applyImageRatio(binding, item.ratio)
        } else {
            resetImageRatio(binding)
        }
    }

    private fun bindUrlImage(
        binding: ViewTemplateInfoItemImageBinding,
        item: DeliveryItem.ImageItem.Url
    ) {
        imageLoader.loadWithoutPlaceholderDefaults(
            binding.image,
            item.image,
            binding.image.context
        )

        if (item.ratio.isNotBlank()) {
            applyImageRatio(binding, item.ratio)
        } else {
            resetImageRatio(binding)
        }
    }

    private fun resetImageRatio(binding: ViewTemplateInfoItemImageBinding) {
        // This does nothing if no binding has been created yet, because the snapshot is still
        // null.
        layoutConstraints?.applyTo(binding.root)
    }

    private fun applyImageRatio(binding: ViewTemplateInfoItemImageBinding, ratio: String) {
        val layoutParams = binding.image.layoutParams
        // A height of 0 lets the constraint ratio set the height: a width of 320 with the ratio
        // "16:9" gives a height of 180.
        layoutParams.height = 0
        binding.image.layoutParams = layoutParams

        // The set clones the current constraints, so the ratio is the only thing that changes.
        val set = ConstraintSet()
        set.clone(binding.root)
        set.setDimensionRatio(binding.image.id, ratio)
        set.applyTo(binding.root)
    }

    override fun onBind(
        binding: ViewTemplateInfoItemImageBinding,
        item: DeliveryItem.ImageItem,
        identifier: String
    ) {
        super.onBind(binding, item, identifier)
        // Other ImageItem kinds get only the base binding and load no image.
        when (item) {
            is DeliveryItem.ImageItem.Resource -> {
                bindDrawableImage(binding, item)
            }

            is DeliveryItem.ImageItem.Url -> {
                bindUrlImage(binding, item)
            }

            else -> {}
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateInfoItemImageBinding {
        val binding = ViewTemplateInfoItemImageBinding.inflate(inflater, parent, false)
        // The snapshot is taken only once, so later inflations do not overwrite it.
        if (layoutConstraints == null) {
            layoutConstraints = ConstraintSet().apply { clone(binding.root) }
        }
        return binding
    }
}
