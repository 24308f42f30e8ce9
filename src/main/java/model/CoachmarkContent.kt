/*
 * Groups a target View with the title, message and action text shown for it.
 */
package model

import android.view.View

data class CoachmarkContent(
    val targetView: View,
    val title: String,
    val message: String,
    val action: String
)
