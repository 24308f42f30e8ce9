/*
 * Renders a list of products for picking one. Products whose id is in the shop id list show an
 * icon and ignore taps. The one matching selectedId gets the selection icon, the rest of that list
 * get the already-selected icon, and all other rows dispatch a click. submitItems stores both
 * values before submitList, so rows bound from the new list use them.
 */
package product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingListAdapter
import id.branero.mila.pos.R
import module.feature.pos.databinding.ItemChooseProductBinding
import shop.data.Product2
import ui.extensions.hide
import ui.extensions.show

class ProductSelectAdapter :
    BindingListAdapter<ItemChooseProductBinding, Product2>() {
    private var selectedIds: List<Long> = listOf()
    private var selectedId = 0L

    override fun bind(
        binding: ItemChooseProductBinding,
        item: Product2,
        holder: RecyclerView.ViewHolder
    ) {
        binding.titleText.text = item.name
        if (selectedIds.contains(item.id)) {
            binding.selectIcon.show()
            // For example, with ids [4, 7] and selectedId 7, item 7 shows ic_selection, item 4
            // shows ic_already_selected, and item 9 hides the icon.
            if (selectedId == item.id) binding.selectIcon.setImageResource(R.drawable.ic_selection) else binding.selectIcon.setImageResource(
                R.drawable.ic_already_selected
            )
            // A recycled row may still carry the listener of a previous item
            binding.root.setOnClickListener(null)
        } else {
            binding.selectIcon.hide()
            // Re-set on every bind so the click always reports this row's current item, not a
            // recycled one.
            binding.root.setOnClickListener {
                dispatchItemClick(item)
            }
        }

    }

    /**
     * Rows are keyed by product id, so two products sharing an id are treated as the same row.
     */
    override fun Product2.getItemKey(): Long = id

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemChooseProductBinding =
        ItemChooseProductBinding.inflate(inflater, parent, false)

    fun submitItems(items:List<Product2>, shopItemsIds: List<Long>, selectedId:Long){
        selectedIds = shopItemsIds
        this.selectedId = selectedId
        submitList(items)
    }
}
