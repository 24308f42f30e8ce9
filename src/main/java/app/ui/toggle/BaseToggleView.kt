package app.ui.toggle

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

/** An on/off switch. */
open class BaseToggleView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : SwitchMaterial(context, attrs, defStyleAttr)
