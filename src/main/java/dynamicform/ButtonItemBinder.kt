/*
 * Shows a FormData item as one button whose label comes from the item's error text. A click passes
 * the item to dispatchItemClick, and each item is keyed by its tag.
 */
package dynamicform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.forms2.FormData
import collection.BindingAdapter
import module.feature.dynamicform.databinding.ViewButtonBinding

class ButtonItemBinder : BindingAdapter<ViewButtonBinding, FormData>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewButtonBinding {
        return ViewButtonBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        binding: ViewButtonBinding,
        item: FormData,
        holder: RecyclerView.ViewHolder
    ) {

        with(binding.button) {

            with(item.error) {
                // An empty error string clears the button's current text; a non-empty one
                // replaces it.
                if (length > 0) {
                    text = this
                } else {
                    text = ""
                }
            }

            // Each bind sets a new listener in place of the old one, so a recycled view dispatches
            // the item it now shows.
            setOnClickListener { onButtonClick(item, it) }
        }
    }

    /**
     * The clicked view is ignored; only the item is passed on.
     */
    private fun onButtonClick(item: FormData, view: View) {
        dispatchItemClick(item)
    }

    override fun getItemKey(item: FormData): Any {
        return item.tag
    }
}
