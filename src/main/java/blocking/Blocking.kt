/*
 * Only description and title must be supplied. The remaining vars can change after construction
 * and default to null, false, or true for showBlockingClose.
 */
package blocking

import android.graphics.drawable.Drawable

data class Blocking(
    val description: String?,
    val title: String?,
    var illustration: Int? = null,
    var primaryActionLabel: String? = null,
    var secondaryActionLabel: String? = null,
    var showBlockingClose: Boolean = true,
    var setNotDismissBlockingAction: Boolean = false,
    var setHardBlocking: Boolean = false,
    var illustrationDrawable: Drawable? = null
)
