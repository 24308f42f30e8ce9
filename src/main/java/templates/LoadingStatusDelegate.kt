/*
 * Shows a loading placeholder whose bound value is an Int layout handed to the shimmer view. The
 * class is open, so subclasses can override its binding.
 */
package templates

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.toViewType
import module.template.collection.databinding.ItemTemplateStatusLoadingBinding
import ui.adapter.ViewBindingItem

open class LoadingStatusDelegate: ViewBindingItem<ItemTemplateStatusLoadingBinding, Int>() {

    /**
     * Computed once per delegate and returned by descriptor on every read.
     */
    private val modelClass = toViewType( ItemTemplateStatusLoadingBinding::class )

    override val descriptor get() = modelClass

    override fun onBind(
                  binding: ItemTemplateStatusLoadingBinding,
                             item: Int,
                       identifier: String
    ) {
        // The whole item is this layout value, so nothing else is bound.
        binding.shimmerAutoLayout.setLayout(item)
    }

    override fun createBinding(
                      inflater: LayoutInflater,
                        parent: ViewGroup ) =
        ItemTemplateStatusLoadingBinding.inflate(inflater, parent, false )

}
