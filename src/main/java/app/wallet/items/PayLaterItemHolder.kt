/*
 * Binds a pay-later wallet entry to a list row: key and value text, a highlight colour, a partner
 * label and logo, a radio button and a form icon. Images given as ImagePath go through a lazily
 * created GlideImageLoader that is reused across binds. Tapping the radio button sends the entry
 * and its identifier to the optional event handler.
 */
package app.wallet.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import module.features.keypair.databinding.ItemComponentPayLaterBinding
import ui.adapter.ViewBindingItem

internal class PayLaterItemHolder(
    private val componentListener: ItemCollectionAdapter.ItemEventHandler?,
) : ViewBindingItem<ItemComponentPayLaterBinding, RowItem.WalletListRow.WalletItem.PayLaterEntry>() {
    private val imageLoader: ImageLoader by lazy { GlideImageLoader() }

    /**
     * The view type comes from this class's hashCode, so every instance of this holder shares one
     * type within a run.
     */
    override val descriptor: ViewType =
        ViewType(PayLaterItemHolder::class.hashCode())

    override fun onBind(
        binding: ItemComponentPayLaterBinding,
        item: RowItem.WalletListRow.WalletItem.PayLaterEntry,
        identifier: String,
    ) {
        super.onBind(binding, item, identifier)
        binding.formKey.setTextOrHide(item.key)
        binding.formValue.setTextOrHide(item.valueText)
        // Both branches set a colour, flare_heavy when highlighted and carbon_root otherwise, so a
        // recycled row never keeps the previous item's colour.
        binding.formValue.setTextColor(
            if (item.isHighlighted) ContextCompat.getColor(
                binding.formValue.context, R.color.flare_heavy
            )
            else ContextCompat.getColor(
                binding.formValue.context, R.color.carbon_root
            )
        )

        binding.partnerLabel.text = item.partnerLabelText
        with(binding.partnerLogo) {
            // Remote images go through the image loader, the rest are bound directly
            if (item.partnerImage is ImagePath) {
                imageLoader.loadWithoutPlaceholder(this, (item.partnerImage as ImagePath).path, this.context)
            } else {
                bindValueImage(item.partnerImage)
            }
        }

        // Setting isChecked here raises no event, because only a click listener is attached, so
        // the handler hears only taps.
        binding.radioItem.isChecked = item.isVisible
        binding.radioItem.setOnClickListener {
            notifyClick(identifier, item, it)
        }
        // The form icon follows the same ImagePath rule as the partner logo.
        with(binding.formIcon) {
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
    ): ItemComponentPayLaterBinding {
        // The parent supplies layout params, but the view is not attached to it here.
        return ItemComponentPayLaterBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    private fun notifyClick(
        itemIdentifier: String,
        item: RowItem.WalletListRow.WalletItem.PayLaterEntry,
        view: View,
    ) {
        // Sends the identifier, this holder's view type and the entry; nothing happens when no
        // handler was given.
        componentListener?.onItemEvent(
            itemIdentifier, getViewType(), item
        )
    }
}
