/*
 * Content row on ContentBase with a heading-and-subtitle label between leading and trailing slots,
 * all taken from one inflated binding. createBinding inflates the layout into this view, and the
 * label and slot accessors read their views back through viewBinding for the base to use. setTitle
 * and setDescription wrap plain text as TitleItem and FooterDescriptionItem and hand them, with
 * their margins, to the base's top and bottom label updates. The leading and trailing setters
 * forward their item and gap unchanged to updateLeading and updateTrailing.
 */
package module.libraries.widget.component.ui.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.source2.TextLabel
import app.ui.component.LeadingTrailingView
import app.ui.labels.LayoutItem.FooterDescriptionItem
import app.ui.labels.LayoutItem.LeadingValue
import app.ui.labels.LayoutItem.TitleItem
import app.ui.labels.LayoutItem.TrailingValue
import module.libraries.widget.component.ui.label.LabelBase
import module.libraries.widget.databinding.ViewComponentsContentIconHeadingSubtitleWithActionBinding

open class ContentCustomHeadingSubtitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ContentBase<
        ViewComponentsContentIconHeadingSubtitleWithActionBinding,
        Any,
        TitleItem,
        FooterDescriptionItem,
        Any>(context, attrs, defStyleAttr), LeadingTrailingView {

    /**
     * The margin is the gap between the leading view and the label, passed unchanged to the base.
     */
    override fun <View, Leading : LeadingValue<View>> setLeadingWithMargin(
        leading: Leading,
        marginBetweenLeadingToLabel: Int
    ) {
        updateLeading(leading, marginBetweenLeadingToLabel)
    }

    override fun <View, Trailing : TrailingValue<View>> setTrailingWithMargin(
        trailing: Trailing,
        marginBetweenLabelToTrailing: Int
    ) {
        updateTrailing(trailing, marginBetweenLabelToTrailing)
    }

    override val labelView: LabelBase<*, Any, TitleItem, FooterDescriptionItem>
        get() {
            val label = viewBinding.labelHeadingSubtitleView
            return label
        }

    override fun createBinding(): ViewComponentsContentIconHeadingSubtitleWithActionBinding {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated views already become children of this view; the
        // returned binding must not be added again.
        val binding = ViewComponentsContentIconHeadingSubtitleWithActionBinding
            .inflate(inflater, this, true)

        return binding
    }

    /**
     * Description text becomes the footer line under the heading, with the given vertical margins.
     */
    override fun setDescription(description: TextLabel, marginTop: Int, marginBottom: Int) {
        updateBottomLabel(
            subtitle = FooterDescriptionItem(description),
            marginTop = marginTop,
            marginBottom = marginBottom
        )
    }

    override fun setTitle(
        title: TextLabel,
        marginTop: Int,
        marginBottom: Int
    ) {
        updateTopLabel(
            title = TitleItem(title),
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
