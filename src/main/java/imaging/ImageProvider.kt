/*
 * Gives implementers a default loadImage that, given their ImageLoader, chooses between the
 * placeholder and no-placeholder loader calls, using the view's own context.
 */
package imaging

import android.widget.ImageView
import app.image.ImageLoader

interface ImageProvider {
    val imageLoader: ImageLoader

    // Remaining loader parameters fall back to their defaults.
    fun loadImage(image: ImageView, url: String, placeholder: Int?) {
        // A null placeholder selects the call that takes no placeholder argument.
        if (placeholder != null) {
            imageLoader.loadWithPlaceHolder(image, url, image.context, placeholder)
        } else {
            imageLoader.loadWithoutPlaceholder(image, url, image.context)
        }
    }
}
