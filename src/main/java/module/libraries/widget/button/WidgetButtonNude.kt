/*
 * Declares the nude button: it wraps the context in the nude button theme and passes it, with the
 * nude default style, to the loading button base.
 */
package module.libraries.widget.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import app.resources2.DefaultStyles
import app.resources2.StyleResources

class WidgetButtonNude @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = DefaultStyles.la_widget_button_nude_style,
) : WidgetLoadingButtonBase(
  ContextThemeWrapper(context, StyleResources.la_widget_button_nude),
  attrs,
  defStyleAttr,
)
