/*
 * A clickable view that also shows a text value and an optional small icon.
 */
package app.ui.component

import app.source2.ImageSource
import app.source2.TextLabel

interface ValueIconView<View> : ClickableView<View> {
    fun setValue(value: TextLabel)
    fun setSmallIcon(source: ImageSource?)

}
