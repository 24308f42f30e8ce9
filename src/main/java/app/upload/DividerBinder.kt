/*
 * Supplies a plain divider row for the adapter; it binds no data, so only the inflated layout
 * matters.
 */
package app.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import ui.adapter.ViewBindingItem
import module.feature.dynamicform.databinding.ViewDividerBinding

class DividerBinder: ViewBindingItem<ViewDividerBinding, Any>() {
    /**
     * Derived from the class, so every instance shares one view type.
     */
    override val descriptor: ViewType = ViewType(DividerBinder::class.hashCode())

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDividerBinding =
        ViewDividerBinding.inflate(inflater, parent, false)
}
