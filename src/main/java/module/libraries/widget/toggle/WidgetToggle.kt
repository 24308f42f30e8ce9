package module.libraries.widget.toggle

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.view.ContextThemeWrapper

import app.resources2.StyleResources

import app.ui.toggle.BaseToggleView

/**
 * 켜고 끄고.. 하는 버튼
 * */
open class WidgetToggle(
    context: Context,
    attrs: AttributeSet?
) : BaseToggleView(
    ContextThemeWrapper(
        context,
        StyleResources.la_widget_toggle
    ),
    attrs,
    StyleResources.la_widget_toggle
)
