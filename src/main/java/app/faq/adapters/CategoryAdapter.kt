/*
 * Shows category models as list rows. Each row gets its own inflated item binding, and binding a
 * row fills in its icon and title and routes its click to that category.
 */
package app.faq.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import collection.BindingAdapter
import ui.extensions.hide
import ui.extensions.loadImage
import ui.extensions.show
import app.faq.CategoryModel
import module.feature.faq.databinding.ItemCategoryBinding

internal class CategoryAdapter() : BindingAdapter<ItemCategoryBinding, CategoryModel>() {

    override fun CategoryModel.extractKey() = id

    /**
     * Passing false leaves attaching the row to the RecyclerView, which adds item views itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = ItemCategoryBinding.inflate(inflater, parent, false)

    override fun bindItem(
        binding: ItemCategoryBinding,
        item: CategoryModel,
        holder: RecyclerView.ViewHolder
    ) = with(binding) {
        // The icon is only shown when the category provides one
        if (item.icon.isNotBlank()) {
            // Both branches run on every bind because a recycled row may still hold the visibility
            // and image of an earlier category.
            iconMenu.show()
            iconMenu.loadImage(item.icon)
        } else iconMenu.hide()
        // The listener is replaced on each bind so a recycled row reports the category it now
        // shows.
        root.setOnClickListener { dispatchItemClick(item) }
        textTitle.text = item.name
    }
}
