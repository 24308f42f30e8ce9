/*
 * Declares an animation view that wraps the given context in the manual animation theme before
 * passing it to the base view, with the manual style as the default style attribute.
 */
package module.libraries.widget.animation

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import app.widget.animation.WidgetAnimationView
import app.resources2.DefaultStyles
import app.resources2.StyleResources

class AnimationManualView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = DefaultStyles.la_widget_animation_manual_style,
) : WidgetAnimationView(
  ContextThemeWrapper(context, StyleResources.la_widget_animation_manual),
  attrs,
  defStyleAttr,
)
