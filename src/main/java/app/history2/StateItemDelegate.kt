/*
 * Binds State items to ItemStateBinding rows within the BindingAdapter base. Each item's title,
 * description and illustration resource are copied into the views, and its id serves as the item
 * key.
 */
package app.history2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import collection.BindingAdapter
import module.feature.history.databinding.ItemStateBinding

class StateItemDelegate : BindingAdapter<ItemStateBinding, State>() {
    /**
     * The key depends on id alone, so changing any other field keeps the same key.
     */
    override fun State.extractKey(): Int = id

    override fun bindItem(binding: ItemStateBinding, item: State, holder: RecyclerView.ViewHolder
    ) {
        item.apply {
            binding.txtTitle.text = title
            binding.txtDescription.text = description
            // Each bind replaces the image, so a recycled row never keeps an earlier item's
            // illustration.
            binding.imgIllustration.setImageResource(illustration)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup
    ): ItemStateBinding =
            ItemStateBinding.inflate(inflater, parent, false)

}
