/*
 * Property delegate that keeps the shimmer template's list in step with its layout manager
 * property, so reassigning that property is enough to swap the list's layout.
 */
package module.template.collection.state

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Applies a changed layout manager to the template's list.
class LayoutManagerDelegate(
    initialValue: RecyclerView.LayoutManager,
    private val template: ShimmerLoadingStateTemplate
) : ObservableProperty<RecyclerView.LayoutManager>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: RecyclerView.LayoutManager,
        newValue: RecyclerView.LayoutManager
    ) {
        // Equal managers are ignored. The initial value is never pushed here, so the template's
        // init sets it.
        if (oldValue != newValue) {
            template.viewBinding.root.layoutManager = newValue
        }
    }
}
