/*
 * Builds the neutral-styled information widget on the same information layout as the other info
 * variants, with only the background shape and icon changed. The view set is passed to
 * initInfoViews. Because attrs defaults to null, code can create it from a Context alone.
 */
package module.libraries.widget.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import module.libraries.widget.databinding.ViewComponentsInformationBinding
import app.resources2.DrawableResources
import app.widget2.WidgetInfoBase

class WidgetInfoNeutral(
    context: Context,
    attrs: AttributeSet? = null,
) : WidgetInfoBase<ViewComponentsInformationBinding>(context, attrs) {

    override fun getDefaultBackground(): Int {
        return DrawableResources.sp_widget_info_neutral
    }

    override fun getDefaultIcon(): Int {
        return DrawableResources.il_medium_graphicon_neutral_info
    }

    override fun createBinding(): ViewComponentsInformationBinding {
        // Passing true attaches the inflated views to this widget as its children.
        return ViewComponentsInformationBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun ViewComponentsInformationBinding.bindViews() {
        // The arguments are positional, so their order must match initInfoViews: description,
        // title, action text, indicator icon, action icon, then the container.
        initInfoViews(descText, titleText, actionText, indicatorIcon, actionIcon, infoLayout)
    }
}
