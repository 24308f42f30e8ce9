/*
 * Content row on ContentBase with a title-and-description label between leading and trailing
 * slots, all taken from one inflated binding. createBinding inflates the layout into this view,
 * and the label and slot accessors read their views back through viewBinding for the base to use.
 * setTitle and setDescription wrap plain text as HeaderTitleItem and DescriptionItem and pass
 * them, with their margins, to the base's top and bottom label updates. The leading and trailing
 * setters forward their item and gap unchanged to updateLeading and updateTrailing.
 */
package module.libraries.widget.component.ui.content

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.source2.TextLabel
import app.ui.component.LeadingTrailingView
import app.ui.ext.layoutInflater
import app.ui.labels.LayoutItem.DescriptionItem
import app.ui.labels.LayoutItem.HeaderTitleItem
import app.ui.labels.LayoutItem.LeadingValue
import app.ui.labels.LayoutItem.TrailingValue
import module.libraries.widget.component.ui.label.LabelBase
import module.libraries.widget.databinding.ViewComponentsContentIconTitleDescriptionWithActionBinding

open class ContentCustomTitleDescription @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ContentBase<
        ViewComponentsContentIconTitleDescriptionWithActionBinding,
        Any,
        HeaderTitleItem,
        DescriptionItem,
        Any>(context, attrs, defStyleAttr), LeadingTrailingView {

    override fun <View, Leading : LeadingValue<View>> setLeadingWithMargin(
        leading: Leading,
        marginBetweenLeadingToLabel: Int
    ) {
        updateLeading(leading, marginBetweenLeadingToLabel)
    }

    /**
     * The margin is the gap between the label and the trailing view.
     */
    override fun <View, Trailing : TrailingValue<View>> setTrailingWithMargin(
        trailing: Trailing,
        marginBetweenLabelToTrailing: Int
    ) {
        updateTrailing(trailing, marginBetweenLabelToTrailing)
    }

    override val labelView: LabelBase<*, Any, HeaderTitleItem, DescriptionItem>
        get() {
            val label = viewBinding.labelTitleDescriptionView
            return label
        }

    override fun createBinding(): ViewComponentsContentIconTitleDescriptionWithActionBinding {
        val inflater = layoutInflater
        // attachToRoot is true, so the inflated views are already children of this view when the
        // binding returns.
        val binding = ViewComponentsContentIconTitleDescriptionWithActionBinding
            .inflate(inflater, this, true)

        return binding
    }

    override fun setDescription(description: TextLabel, marginTop: Int, marginBottom: Int) {
        updateBottomLabel(
            subtitle = DescriptionItem(description),
            marginTop = marginTop,
            marginBottom = marginBottom
        )
    }

    override fun setTitle(
        title: TextLabel,
        marginTop: Int,
        marginBottom: Int
    ) {
        // Title is wrapped as HeaderTitleItem, not TitleItem, matching the class's third type
        // argument.
        updateTopLabel(
            title = HeaderTitleItem(title),
            marginTop = marginTop,
            marginBottom = marginBottom
        )
    }

    override fun getLeadingView(): LinearLayout {
        val leading = viewBinding.leadingView
        return leading
    }

    override fun getTrailingView(): LinearLayout {
        val trailing = viewBinding.trailingView
        return trailing
    }
}
