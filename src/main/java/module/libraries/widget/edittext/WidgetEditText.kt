/*
 * An open AppCompatEditText that wraps its context in the edit-text theme. Unless the caller
 * passes another attribute, it reads its default style from the edit-text style attribute.
 */
package module.libraries.widget.edittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import app.resources2.DefaultStyles
import app.resources2.StyleResources

open class WidgetEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DefaultStyles.la_widget_edit_text_style
) :
    AppCompatEditText(ContextThemeWrapper(context, StyleResources.la_widget_edit_text), attrs, defStyleAttr)
