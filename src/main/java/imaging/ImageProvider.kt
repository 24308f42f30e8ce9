package imaging

import android.widget.ImageView
import app.image.ImageLoader

interface ImageProvider {
    fun getImageLoader(): ImageLoader

    // Remaining loader parameters fall back to their defaults.
    fun ImageView.loadImage(url: String, placeholderId: Int?) {
        // The ImageView's own context is passed along with the view as the load target.
        if (placeholderId != null) {
            getImageLoader().loadWithPlaceholder(this, url, context, placeholderId)
        } else {
            getImageLoader().loadWithoutPlaceholder(this, url, context)
        }
    }
}
