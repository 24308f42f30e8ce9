/*
 * Builds the default-styled information widget on the generic WidgetInfoBase. It pairs the shared
 * information layout with a default background shape and a basic info icon, and passes the
 * layout's text, icon and container views to initInfoViews.
 */
package module.libraries.widget.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import module.libraries.widget.databinding.ViewComponentsInformationBinding
import app.resources2.DrawableResources
import app.widget2.WidgetInfoBase

class WidgetInfoDefault(
    context: Context,
    attrs: AttributeSet?,
) : WidgetInfoBase<ViewComponentsInformationBinding>(context, attrs) {

    override fun getDefaultBackground(): Int {
        return DrawableResources.sp_widget_info_default
    }

    override fun getDefaultIcon(): Int {
        return DrawableResources.il_medium_graphicon_basic_info
    }

    override fun createBinding(): ViewComponentsInformationBinding {
        // Passing true attaches the inflated views to this widget as its children.
        return ViewComponentsInformationBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun ViewComponentsInformationBinding.bindViews() {
        // Inside this extension the names resolve to binding fields. The arguments are positional,
        // so their order must match initInfoViews.
        initInfoViews(descText, titleText, actionText, indicatorIcon, actionIcon, infoLayout)
    }
}
