/*
 * Binds a wallet entry to a list row: key and value text, a highlight colour, a radio button and a
 * form icon. An ImagePath icon is loaded through a lazily created GlideImageLoader, and other
 * sources are bound directly. When the radio button turns checked, the entry and its identifier go
 * to the optional event handler.
 */
package app.wallet.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import app.binding.bindValueImage
import app.image.GlideImageLoader
import app.image.ImageLoader
import app.keytext.RowItem
import app.res2.R
import app.source2.ImageSource.ImagePath
import app.ui.bind.setTextOrHide
import collection.ItemCollectionAdapter
import collection.ViewType
import module.features.keypair.databinding.ItemComponentWalletBinding
import ui.adapter.ViewBindingItem

internal class WalletItemHolder(
    private val componentListener: ItemCollectionAdapter.ItemEventHandler?,
) : ViewBindingItem<ItemComponentWalletBinding, RowItem.WalletListRow.WalletItem.WalletEntry>() {
    private val imageLoader: ImageLoader by lazy { GlideImageLoader() }

    /**
     * Every instance shares one view type, taken from this class's hashCode.
     */
    override val descriptor: ViewType =
        ViewType(WalletItemHolder::class.hashCode())

    override fun onBind(
        binding: ItemComponentWalletBinding,
        item: RowItem.WalletListRow.WalletItem.WalletEntry,
        identifier: String,
    ) {
        super.onBind(binding, item, identifier)
        binding.formKey.setTextOrHide(item.key)
        binding.formValue.setTextOrHide(item.valueText)
        // Highlighted entries use flare_heavy and others carbon_root, so a recycled row is always
        // recoloured.
        binding.formValue.setTextColor(
            if (item.isHighlighted) ContextCompat.getColor(
                binding.formValue.context, R.color.flare_heavy
            )
            else ContextCompat.getColor(
                binding.formValue.context, R.color.carbon_root
            )
        )
        // The listener is cleared before isChecked is set, so a recycled row's programmatic update
        // cannot fire the previous item's callback. It is attached again afterwards with this
        // item's identifier.
        binding.radioItem.setOnCheckedChangeListener(null)
        binding.radioItem.isChecked = item.isVisible
        binding.radioItem.setOnCheckedChangeListener { button, isChecked ->
            notifyCheckedChange(identifier, item, button, isChecked)
        }
        with(binding.formIcon) {
            // Remote images go through the image loader, the rest are bound directly
            if (item.formIconSource is ImagePath) {
                imageLoader.loadWithoutPlaceholder(this, (item.formIconSource as ImagePath).path, this.context)
            } else {
                bindValueImage(item.formIconSource)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemComponentWalletBinding {
        // The view is inflated without being attached to the parent.
        return ItemComponentWalletBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    private fun notifyCheckedChange(
        itemIdentifier: String,
        item: RowItem.WalletListRow.WalletItem.WalletEntry,
        buttonView:  CompoundButton,
        isChecked: Boolean,
    ) {
        // Only a change to checked is reported. Unchecking sends nothing, and a null handler drops
        // the event.
        if (isChecked) {
            componentListener?.onItemEvent(
                itemIdentifier, getViewType(), item
            )
        }
    }
}
