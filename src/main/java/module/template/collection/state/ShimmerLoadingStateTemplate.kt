/*
 * Shimmer layout that shows placeholder rows in a RecyclerView while content loads. Its context is
 * wrapped in a shimmer theme before reaching the superclass. Init wires the adapter and an initial
 * vertical layout manager. addLoadingItem makes the view visible and asks the adapter for
 * placeholders of the given layout, and stopShimmer hides the whole view. Later layout changes
 * flow through setLayoutManager into the delegate.
 */
package module.template.collection.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ShimmerAdapter
import app.ui.ext.setGone
import app.ui.ext.setVisible
import app.shimmer.LayoutIdProvider
import module.template.collection.databinding.ViewTemplateStateShimmerLoadingBinding
import res.ThemeStyles
import app.resources2.DefaultStyles
import app.shimmer.ShimmerLayout

class ShimmerLoadingStateTemplate @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DefaultStyles.la_widget_shimmer_auto_style
) : ShimmerLayout(ContextThemeWrapper(context, ThemeStyles.la_widget_shimmer_auto), attrs, defStyleAttr) {

    /**
     * Internal so LayoutManagerDelegate can reach the RecyclerView root.
     */
    internal val viewBinding: ViewTemplateStateShimmerLoadingBinding by lazy {
        ViewTemplateStateShimmerLoadingBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    private val shimmerLoadingAdapter by lazy {
        ShimmerAdapter()
    }

    /**
     * A default LinearLayoutManager is vertical.
     */
    private var shimmerLayoutManager: RecyclerView.LayoutManager by LayoutManagerDelegate(
        LinearLayoutManager(context), this
    )

    init {
        viewBinding.root.adapter = shimmerLoadingAdapter
        // Needed because the delegate reacts only to later assignments, not to its initial value.
        viewBinding.root.layoutManager = shimmerLayoutManager
    }

    override fun stopShimmer() {
        // Hides this view instead of running the superclass behaviour.
        setGone()
    }

    fun addLoadingItem(loadingItem: LayoutIdProvider, placeHoldersCount: Int) {
        setVisible()
        // The layout id and count are passed to the adapter unchanged.
        shimmerLoadingAdapter.showShimmer(loadingItem.layoutId, placeHoldersCount)
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        shimmerLayoutManager = layoutManager
    }
}
