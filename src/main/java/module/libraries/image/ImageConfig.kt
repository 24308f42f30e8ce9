/*
 * A Glide AppGlideModule subclass that overrides nothing, so it adds no settings of its own.
 */
package module.libraries.image

import com.bumptech.glide.module.AppGlideModule

class ImageConfig: AppGlideModule() {
    companion object
}
