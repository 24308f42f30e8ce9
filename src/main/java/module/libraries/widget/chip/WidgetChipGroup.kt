/*
 * Chip group that wraps its context in the la_widget_chip_group theme and passes that same style
 * id as the third ChipGroup constructor argument.
 */
package module.libraries.widget.chip

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.chip.ChipGroup
import module.libraries.widget.R

class WidgetChipGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
        ChipGroup(ContextThemeWrapper(context, R.style.la_widget_chip_group), attrs, R.style.la_widget_chip_group)
