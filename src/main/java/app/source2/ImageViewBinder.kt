/*
 * Loads any ImageSource into this ImageView through ImageLoader, choosing the call by source kind:
 * drawables are center-cropped, paths load without a placeholder, and resource ids load from
 * resources.
 */
package app.source2

import android.widget.ImageView
import app.image.ImageLoader

fun ImageView.bind(imageLoader: ImageLoader, image: ImageSource) {
    when (image) {
        is ImageSource.ImageDrawable -> imageLoader
            .loadCenterCropFromDrawable(this, image.drawable, context)

        is ImageSource.ImagePath -> imageLoader
            .loadWithoutPlaceholder(this, image.path, context)

        is ImageSource.ImageRes -> imageLoader
            .loadFromResource(this, image.resId, context)
    }
}
