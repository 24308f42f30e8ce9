/*
 * Inflates one promo item view and wires its click and banner image. The position passed to the
 * callback is captured at bind time; the adapter replaces it with the live position.
 */
package module.ppob.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.Catalog
import id.branero.mila.user.R
import module.feature.ppob.databinding.ItemCatalogPromoBinding
import ui.extensions.loadImageWithOptions

internal class CatalogPromoViewHolder private constructor(
    private val binding: ItemCatalogPromoBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int, item: Catalog, onCLick: (Int, Catalog) -> Unit) = with(binding) {
        // Each bind replaces the previous listener, so a recycled view never fires for its old
        // item.
        root.setOnClickListener {
            onCLick(position, item)
        }

        // The empty-banner mipmap is passed as the second argument alongside the image.
        catalogImage.loadImageWithOptions(
            item.image,
            ContextCompat.getDrawable(root.context, R.mipmap.empty_image_banner_catalog)
        )
    }

    companion object {
        fun create(parent: ViewGroup): CatalogPromoViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = ItemCatalogPromoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CatalogPromoViewHolder(binding)
        }
    }
}
