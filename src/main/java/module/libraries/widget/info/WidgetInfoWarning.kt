/*
 * Builds the warning-styled information widget: the shared information layout with a warning
 * background shape and a warning info icon. Unlike the neutral variant, it needs an explicit
 * AttributeSet argument, which may still be null.
 */
package module.libraries.widget.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import module.libraries.widget.databinding.ViewComponentsInformationBinding
import app.resources2.DrawableResources
import app.widget2.WidgetInfoBase

class WidgetInfoWarning(
    context: Context,
    attrs: AttributeSet?,
) : WidgetInfoBase<ViewComponentsInformationBinding>(context, attrs) {

    override fun getDefaultBackground(): Int {
        return DrawableResources.sp_widget_info_warning
    }

    override fun getDefaultIcon(): Int {
        return DrawableResources.il_medium_graphicon_warning_info
    }

    override fun createBinding(): ViewComponentsInformationBinding {
        // Passing true attaches the inflated views to this widget as its children.
        return ViewComponentsInformationBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun ViewComponentsInformationBinding.bindViews() {
        // The arguments are positional, so their order must match initInfoViews.
        initInfoViews(descText, titleText, actionText, indicatorIcon, actionIcon, infoLayout)
    }
}
