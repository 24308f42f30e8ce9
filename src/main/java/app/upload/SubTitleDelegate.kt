/*
 * Renders a hidden form field as a subtitle row by showing its label in the row's text view, with
 * a view-type key built from the delegate's class.
 */
package app.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import app.forms2.FormField
import collection.ViewType
import module.feature.dynamicform.databinding.ViewSubTitleBinding
import ui.adapter.ViewBindingItem

class SubTitleDelegate : ViewBindingItem<ViewSubTitleBinding, FormField.HiddenField>() {
    /**
     * The key comes from the class's hash rather than the instance's, so delegates of this class
     * share one view type.
     */
    private val typeKey: ViewType = ViewType(this::class.hashCode())

    override fun getDescriptor(): ViewType {
        return typeKey
    }

    override fun onBind(binding: ViewSubTitleBinding, item: FormField.HiddenField, identifier: String) {
        binding.subTitleTextView.text = item.label
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewSubTitleBinding {
       // Passing false leaves attaching the view to the parent to the caller.
       return ViewSubTitleBinding.inflate(inflater, parent, false)
    }
}
