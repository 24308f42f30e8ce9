package app.source2

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

sealed class ImageSource {

    class Image protected constructor() : ImageSource() {
        lateinit var path: Drawable
            private set

        /**
         * Equality, hash and toString all read the lateinit path, so each throws until path is
         * assigned.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image) return false
            return path == other.path
        }

        override fun hashCode(): Int = path.hashCode()

        override fun toString(): String = "Image(path=$path)"
    }

    data class ImagePath(val path: String) : ImageSource()

    data class ImageRes(@DrawableRes val path: Int) : ImageSource()

}
