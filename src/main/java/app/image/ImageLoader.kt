/*
 * Declares the image loading contract: each method names its source (url string, resource id,
 * Bitmap or Drawable) and its scaling, placeholder and caching behaviour, and takes an optional
 * LoadCallback. Every view parameter is nullable, so implementations must cope with a missing
 * view.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

interface ImageLoader {
    // 基础加载方法
    fun loadWithoutPlaceholder(view: ImageView?, url: String?, context: Context, loadCallback: LoadCallback? = null)
    fun loadWithPlaceHolder(view: ImageView?, url: String?, context: Context, placeholder: Int, loadCallback: LoadCallback? = null)
    /**
     * Unlike its neighbours this method has no default for loadCallback, so callers must pass one,
     * even if only null.
     */
    fun loadWithPlaceholderId(view: ImageView?, url: String?, context: Context, placeholder: Int, loadCallback: LoadCallback?)
    
    // 中心裁剪加载
    fun loadCenterCropWithoutPlaceholder(view: ImageView?, url: String?, context: Context, loadCallback: LoadCallback? = null)
    fun loadCenterCropWithoutPlaceHolderNoCache(view: ImageView?, url: String?, context: Context, loadCallback: LoadCallback? = null)
    
    // 圆形裁剪加载
    fun loadCircleCropWithoutPlaceholder(view: ImageView?, url: String?, context: Context, loadCallback: LoadCallback? = null)
    fun loadCircleCropWithPlaceHolder(view: ImageView?, url: String?, context: Context, placeholder: Int, loadCallback: LoadCallback? = null)
    
    // 从资源加载
    fun loadFromResource(view: ImageView?, resourceId: Int, context: Context, loadCallback: LoadCallback? = null)
    fun loadCenterCropFromResource(view: ImageView?, resourceId: Int, context: Context, loadCallback: LoadCallback? = null)
    
    // 从 Bitmap 加载
    fun loadRoundedWithoutPlaceHolderNoCache(view: ImageView?, bitmap: Bitmap?, context: Context, cornerRadius: Int, loadCallback: LoadCallback? = null)
    /**
     * Overloads the url method of the same name; Kotlin picks by argument type, so a bare null
     * argument is ambiguous and does not compile.
     */
    fun loadCenterCropWithoutPlaceHolderNoCache(view: ImageView?, bitmap: Bitmap?, context: Context, loadCallback: LoadCallback? = null)
    
    // 从 Drawable 加载
    fun loadCenterCropFromDrawable(view: ImageView?, drawable: Drawable, context: Context, loadCallback: LoadCallback? = null)
    fun loadFromDrawable(view: ImageView?, drawable: Drawable, context: Context, loadCallback: LoadCallback? = null)
    
    /**
     * 加载回调接口
     */
    interface LoadCallback {
        // Both return values go back to Glide as the listener result; returning false lets Glide
        // update the view as usual.
        fun onResourceReady(resource: Drawable): Boolean
        fun onLoadFailed(): Boolean
    }
}
