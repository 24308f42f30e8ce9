/*
 * A Material radio button made for XML inflation. It uses the la_widget_radio style as a theme
 * overlay and takes its defaults from the la_widget_radio_style theme attribute.
 */
package module.libraries.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.radiobutton.MaterialRadioButton
import app.resources3.Attrs
import app.resources3.Styles

class WidgetCustomRadio(context: Context, attrs: AttributeSet) :
    MaterialRadioButton(ContextThemeWrapper(context, Styles.la_widget_radio), attrs, Attrs.la_widget_radio_style)
