package app.header

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.e_2

/**
 * Gives callers one icon, two texts and two action views to bind.
 */
interface HeaderSectionView {

    val icon: AppCompatImageView

    val primaryAction: e_2

    val secondaryAction: e_2

    val title: AppCompatTextView

    val description: AppCompatTextView

}
