/*
 * Exposes a header section's icon, primary and secondary buttons, title and description so callers
 * can fill and wire them directly.
 */
package app.header

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatButton

interface HeaderSectionView {

    val icon: AppCompatImageView

    val primaryAction: AppCompatButton

    val secondaryAction: AppCompatButton

    val title: AppCompatTextView

    val description: AppCompatTextView

}
