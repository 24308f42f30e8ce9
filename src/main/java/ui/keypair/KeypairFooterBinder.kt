/*
 * Renders a KeyFooterContent row by inflating the footer binding in createBinding, then copying
 * the item's content into the root view's text in bind. The identifier is ignored.
 */
package ui.keypair

import android.view.LayoutInflater
import android.view.ViewGroup
import app.keytext.RowItem.KeyFooterContent
import collection.ViewType
import module.features.keypair.databinding.ViewTemplateKeypairFooterBinding
import ui.adapter.ViewBindingItem

class KeypairFooterBinder : ViewBindingItem<ViewTemplateKeypairFooterBinding, KeyFooterContent>() {

    /**
     * The key is built from the class's hash, so every instance of this binder reports the same
     * view type.
     */
    private val key = ViewType(this::class.hashCode())
    override val descriptor: ViewType
        get() = key

    override fun bind(
        binding: ViewTemplateKeypairFooterBinding,
        item: KeyFooterContent,
        identifier: String
    ) {
        binding.root.text = item.content
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewTemplateKeypairFooterBinding =
        ViewTemplateKeypairFooterBinding.inflate(inflater, parent, false)
}
