/*
 * Sets nullable title and description text, each with start and end margins that default to 16.
 */
package app.ui.component

import app.source2.TextLabel

interface DescriptionTitleView {
    fun setTitle(title: TextLabel?, marginStart: Int = 16, marginEnd: Int = 16)
    fun setDescription(description: TextLabel?, marginStart: Int = 16, marginEnd: Int = 16)
}
