/*
 * Shows a ListCell.DefaultCell as a balance row, with the cell's title in the title label and its
 * description in the info label; the layout is inflated without being attached to the parent and
 * is then filled on each bind.
 */
package app.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.adapter.ViewBindingItem
import collection.ViewType
import collection.toViewType
import ui.list.ListCell
import module.libraries.common.databinding.BalanceItemBinding

class BalanceItemAdapter :
    ViewBindingItem<BalanceItemBinding, ListCell.DefaultCell>() {

    override val descriptor: ViewType = BalanceItemBinding::class.toViewType()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): BalanceItemBinding {
        return BalanceItemBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: BalanceItemBinding, item: ListCell.DefaultCell, identifier: String) {
        binding.titleLabel.text = item.title
        binding.infoLabel.text = item.description
    }
}
