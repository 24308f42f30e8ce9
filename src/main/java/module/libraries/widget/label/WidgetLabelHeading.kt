package module.libraries.widget.label

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.DefaultStyles
import app.resources2.StyleResources

// The label always applies its own style attribute; defStyleAttr is not used.
class WidgetLabelHeading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(
    ContextThemeWrapper(context, StyleResources.la_widget_label_heading_default_appearance),
    attrs,
    DefaultStyles.la_widget_label_heading_default_style,
)
