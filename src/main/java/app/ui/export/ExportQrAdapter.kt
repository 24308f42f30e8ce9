/*
 * Shows export QR entries in a RecyclerView list, each row with a label and an icon. Every tap is
 * reported through dispatchItemClick with that row's item, and rows are identified by their url.
 */
package app.ui.export

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.qr.ExportQrModel
import app.res2.DrawableResources
import collection.BindingAdapter
import module.feature.payment.databinding.ItemExportQrBinding
import ui.extensions.loadImage

class ExportQrAdapter : BindingAdapter<ItemExportQrBinding, ExportQrModel>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemExportQrBinding {
        // Passing false leaves attaching the row view to the RecyclerView, which adds item views
        // itself.
        return ItemExportQrBinding.inflate(inflater, parent, false)
    }


    override fun bindItem(
        binding: ItemExportQrBinding,
        item: ExportQrModel,
        holder: RecyclerView.ViewHolder
    ) {
        binding.apply {
            labelText.text = item.label
            // Only icons given as an "http" or "https" URL are loaded. Any other value restores the
            // layout's default download icon.
            if (item.icon.isNotBlank() && item.icon.startsWith("http")) {
                typeIcon.loadImage(item.icon)
            } else {
                typeIcon.setImageResource(DrawableResources.ic_medium_outlinetint_download_document)
            }
        }

        // The listener is set again on every bind so that a recycled row reports the item it now
        // shows, not the one it showed before.
        binding.root.setOnClickListener {
            dispatchItemClick(item)
        }
    }

    /**
     * Two items with the same url count as the same entry, even if their labels or icons differ.
     */
    override fun ExportQrModel.extractKey(): Any {
        return url
    }

}
