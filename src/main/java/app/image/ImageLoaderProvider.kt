/*
 * Gives any class exposing an ImageLoader three shortcut calls that forward to it without a
 * callback, relying on the interface default of null for loadCallback; implementers only supply
 * imageLoader.
 */
package app.image

import android.content.Context
import android.widget.ImageView

interface ImageLoaderProvider {

    val imageLoader: ImageLoader

    fun loadFromResourceDefaults(view: ImageView?, resourceId: Int, context: Context) {
        imageLoader.loadFromResource(view, resourceId, context)
    }

    fun loadWithPlaceholderDefaults(
        view: ImageView?,
        url: String?,
        context: Context,
        placeholder: Int,
    ) {
        imageLoader.loadWithPlaceHolder(view, url, context, placeholder)
    }

    fun loadWithoutPlaceholderDefaults(view: ImageView?, url: String?, context: Context) {
        imageLoader.loadWithoutPlaceholder(view, url, context)
    }
}
