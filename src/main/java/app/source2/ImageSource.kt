/*
 * Three kinds of image source: a loaded Drawable, a path string, or a drawable resource id, for
 * callers to branch on with an exhaustive when.
 */
package app.source2

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

sealed class ImageSource {

    data class ImageDrawable(val drawable: Drawable) : ImageSource()

    data class ImagePath(val path: String) : ImageSource()

    data class ImageRes(@DrawableRes val resId: Int) : ImageSource()

}
