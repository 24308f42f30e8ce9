/*
 * Two setIcon overloads, one taking a layout item and one taking an image source, both with a
 * margin that defaults to 16.
 */
package app.ui.component

import app.source2.ImageSource
import app.ui.labels.LayoutItem

interface IconView {
    fun setIcon(layout: LayoutItem.ImageItem, margin: Int = 16)
    fun setIcon(iconSource: ImageSource, margin: Int = 16)
}
