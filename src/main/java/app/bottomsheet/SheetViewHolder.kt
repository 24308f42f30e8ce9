/*
 * Exposes the image, title, description and two buttons that BlockingBottomSheet's chained setters
 * write into.
 */
package app.bottomsheet

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton

interface SheetViewHolder {

    val image: AppCompatImageView

    val primaryButton: MaterialButton

    val secondaryButton: MaterialButton

    val description: AppCompatTextView

    val title: AppCompatTextView

}
