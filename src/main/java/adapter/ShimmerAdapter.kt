package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import collection.BindingAdapter
import module.template.collection.databinding.ViewTemplateItemShimmerLoadingBinding
import java.util.UUID

/**
 * @class ShimmerAdapter
 *
 * Adapter used to show a shimmer/loading effect during data loading.
 *
 * Dynamically creates shimmer placeholders based on a specified layout and count.
 */
class ShimmerAdapter : BindingAdapter<ViewTemplateItemShimmerLoadingBinding, Int>() {

    /**
     * Repeats the same layout id count times. For example, (layoutId, 3) gives three entries, and
     * a count of zero or below gives an empty list.
     */
    private fun buildShimmerLayouts(layout: Int, count: Int) = (0 until count).map { layout }

    /**
     * Shows the shimmer loading view using a specific layout resource and count.
     *
     * This will update the adapter with simulated item views.
     *
     * @param layout The layout resource used for shimmer placeholder.
     * @param count The number of shimmer items to display.
     */
    fun showShimmer(layout: Int, count: Int) {
        replaceItems(buildShimmerLayouts(layout, count))
    }

    override fun bindItem(binding: ViewTemplateItemShimmerLoadingBinding, item: Int, holder: RecyclerView.ViewHolder) {
        // Items must be Int layout ids. Any other item makes this cast throw ClassCastException.
        bindShimmer(binding, item, holder)
    }

    /**
     * Binds the shimmer layout to the ViewHolder.
     *
     * @param viewBinding The binding object for the shimmer container.
     * @param item The layout resource to use for the shimmer view.
     * @param holder The RecyclerView ViewHolder.
     */
    fun bindShimmer(viewBinding: ViewTemplateItemShimmerLoadingBinding, item: Int, holder: RecyclerView.ViewHolder) {
        // The shimmer container inflates whatever layout resource id is passed as the item.
        viewBinding.shimmerContent.setLayout(item)
    }

    /**
     * Creates a [ViewBinding] instance for the shimmer item.
     *
     * @param inflater The LayoutInflater used to inflate views.
     * @param parent The parent ViewGroup.
     * @return The binding object for shimmer item.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateItemShimmerLoadingBinding {
        return ViewTemplateItemShimmerLoadingBinding.inflate(inflater, parent, false)
    }

    /**
     * Extracts the key for a given item.
     *
     * @param item The item for which to get the key.
     * @return A newly generated key for the item.
     */
    override fun Int.extractKey(): Any {
        // The item's value plays no part in the key. A new UUID is produced on every call, so the
        // same item gets a different key each time it is asked.
        return generateStableId()
    }

    /**
     * Generates a random ID string for a shimmer item.
     *
     * @return A random UUID string.
     */
    fun Int.generateStableId(): Any {
        // The receiver is unused. Repeated layout ids still get distinct keys because each call
        // draws a random UUID.
        return UUID.randomUUID().toString()
    }
}
