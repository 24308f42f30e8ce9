/*
 * Binds Product2 items to delete-product rows in a BindingListAdapter, keyed by product id. Each
 * row shows the product name. Tapping the delete icon reports the item through dispatchItemClick,
 * while a tap on the row itself does nothing.
 */
package app.pos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingListAdapter
import module.feature.pos.databinding.ItemDeleteProductBinding
import shop.data.Product2

class DeleteProductViewHolder : BindingListAdapter<ItemDeleteProductBinding, Product2>() {

    override fun Product2.getItemKey(): Long {
        return id
    }

    override fun bind(
        binding: ItemDeleteProductBinding,
        item: Product2,
        holder: RecyclerView.ViewHolder
    ) {
        binding.titleText.text = item.name
        // Registering a no-op listener makes the root clickable, so taps on the row are consumed
        // with no action.
        binding.root.setOnClickListener(::doNothing)
        // The lambda captures this bind's item, so a recycled row reports the product it currently
        // shows.
        binding.deleteIcon.setOnClickListener { view -> onDeleteClick(item, view) }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemDeleteProductBinding {
        return ItemDeleteProductBinding.inflate(inflater, parent, false)
    }

    private fun doNothing(view: View) {
        // do nothing
    }

    /**
     * The view argument is ignored; only the item is dispatched.
     */
    private fun onDeleteClick(item: Product2, view: View) {
        dispatchItemClick(item)
    }

}
