/*
 * Spotlight text view in the caution style: it wraps the context in
 * StyleResources.spotlight_caution and passes DefaultStyles.spotlight_caution_style as
 * defStyleAttr, adding no behavior.
 */
package module.libraries.widget.spotlight

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import app.resources2.DefaultStyles
import app.resources2.StyleResources

@SuppressLint("RestrictedApi")
class SpotlightCaution @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : SpotlightBase(
	context = ContextThemeWrapper(context, StyleResources.spotlight_caution),
	attrs = attrs,
	defStyleAttr = DefaultStyles.spotlight_caution_style
)
