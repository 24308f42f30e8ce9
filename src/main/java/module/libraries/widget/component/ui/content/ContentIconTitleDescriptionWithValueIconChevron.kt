/*
 * A tappable list row with a title/description label and leading and trailing containers, backed
 * by a lazily created trailing value/icon/chevron view. bindAction fills that view from the item,
 * updates the trailing slot, and then installs the item's click listener. A tap anywhere on the
 * row reports the trailing view as the clicked view. setSmallIcon and setValue pass straight
 * through to the trailing view, so they can update it without a full rebind.
 */
package module.libraries.widget.component.ui.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.binding.bindValueIconChevronView
import app.source2.ImageSource
import app.source2.TextLabel
import app.ui.component.ActionView
import app.ui.component.ValueIconView
import app.ui.ext.layoutInflater
import app.ui.labels.LayoutItem
import app.ui.listener.ViewListeners
import app.widget.TrailingValueIconView
import module.libraries.widget.component.ui.label.LabelBase
import module.libraries.widget.databinding.ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding

open class ContentIconTitleDescriptionWithValueIconChevron @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StyledTextContent<ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding, Any>(
    context,
    attrs,
    defStyleAttr
), ActionView<LayoutItem.TextWithIconItem<TrailingValueIconView>>,
    ValueIconView<TrailingValueIconView> {

    private val trailingValueIconChevron: TrailingValueIconView by lazy {
        TrailingValueIconView(context)
    }

    override val leadingView: LinearLayout
        get() = viewBinding.leadingView

    override val trailingView: LinearLayout
        get() = viewBinding.trailingView

    override val labelView: LabelBase<*, Any, LayoutItem.HeaderTitleItem, LayoutItem.DescriptionItem>
        get() = viewBinding.labelTitleDescriptionView

    override fun createBinding(): ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding {
        return ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding.inflate(
            layoutInflater(), this, true
        )
    }

    override fun bindAction(
        action: LayoutItem.TextWithIconItem<TrailingValueIconView>, index: Int
    ) {
        bindValueIconChevronView(action, trailingValueIconChevron)
        updateTrailing(action, index)
        // Each bind replaces the row's click listener, so a recycled row never keeps the listener
        // from an earlier item.
        setOnClickListener(action.clickListener)
    }

    override fun setOnClickListener(listener: ViewListeners.OnViewClick<TrailingValueIconView>) {
        // Wraps the typed listener in a plain View listener that passes the trailing view rather
        // than the row. View.setOnClickListener also makes the row clickable.
        setOnClickListener(View.OnClickListener {
            listener.onViewClick(trailingValueIconChevron)
        })
    }

    override fun setSmallIcon(smallIcon: ImageSource?) {
        // A null icon is handed on as it is; the trailing view decides how to show it.
        trailingValueIconChevron.setSmallIcon(smallIcon)
    }

    override fun setValue(valueLabel: TextLabel) {
        trailingValueIconChevron.setValue(valueLabel)
    }
}
