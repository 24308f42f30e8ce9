/*
 * A list row that shows a heading and subtitle label with leading and trailing containers, and a
 * trailing view holding a value, small icon and chevron. The layout views come from the inflated
 * binding, while the trailing view is built lazily here and shared by every setter. setAction
 * fills that view from an item, hands the item on to updateTrailingView, then makes the whole row
 * report clicks for it; setSmallIcon and setValue change the same view directly.
 */
package module.libraries.widget.component.ui.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.binding.bindValueIconChevronView
import app.ui.component.ActionView
import app.ui.component.ValueIconView
import app.ui.ext.layoutInflater
import app.ui.labels.LayoutItem
import app.ui.listener.ViewListeners
import module.libraries.widget.component.ui.label.LabelBase
import module.libraries.widget.databinding.ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding
import app.source2.ImageSource
import app.source2.TextLabel
import app.widget.TrailingValueIconView

open class ContentIconHeadingSubtitleWithValueIconChevron @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextContent<ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding, Any>(
    context,
    attrs,
    defStyleAttr
), ActionView<LayoutItem.TextWithIconItem<TrailingValueIconView>> ,
    ValueIconView<TrailingValueIconView> {

    override val labelView: LabelBase<*,Any, LayoutItem.TitleItem, LayoutItem.FooterDescriptionItem>
        get() = viewBinding.labelTitleDescriptionView

    override val leadingView: LinearLayout
        get() = viewBinding.leadingView

    override val trailingView: LinearLayout
        get() = viewBinding.trailingView

    override fun createViewBinding(): ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding {
        // Inflating with attachToParent true adds the layout's views as children of this view, so
        // the getters above read views that already sit in the row.
        return ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding.inflate(
            /* inflater = */ layoutInflater,
            /* parent = */ this,
            /* attachToParent = */ true
        )
    }

    /**
     * Created once on first use and reused, so setAction, setSmallIcon and setValue all act on
     * the same trailing view.
     */
    private val trailingValueIconChevron: TrailingValueIconView by lazy {
        TrailingValueIconView(context)
    }

    override fun setAction(action: LayoutItem.TextWithIconItem<TrailingValueIconView>, state: Int) {

        // The chevron view is filled from the item before updateTrailingView receives the action.
        action.bindValueIconChevronView(trailingValueIconChevron)

        updateTrailingView(action, state)

        // Runs last and replaces any earlier row listener, since a View holds one click listener;
        // the overload below turns the item's listener into that row listener.
        setOnClickListener(action.clickListener)
    }

    override fun setOnClickListener(listener: ViewListeners.OnViewClick<TrailingValueIconView>) {
        // Clicks on the whole row are reported for the trailing chevron view
        setOnClickListener(View.OnClickListener {
            listener.onViewClick(trailingValueIconChevron)
        })
    }

    override fun setSmallIcon(imageSource: ImageSource?) {
        trailingValueIconChevron.setSmallIcon(imageSource)
    }

    override fun setValue(valueLabel: TextLabel) {
        trailingValueIconChevron.setValue(valueLabel)
    }
}
