/*
 * Loads images into ImageView targets through Glide from url strings, bitmaps, drawables or
 * resource ids. Each public method does nothing when the view is null; otherwise it builds a
 * request through a private builder. That builder attaches the optional LoadCallbackListener and
 * the shared fit-center transform. The method then adds crop, placeholder or no-cache options
 * before calling into. Because imageLoader returns this instance, the ImageLoaderProvider default
 * methods route back into the same public methods. No request is kept here; once into is called,
 * Glide owns the request.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class GlideImageLoader : ImageLoader, ImageLoaderProvider {

    override val imageLoader: ImageLoader
        get() = this

    /**
     * Used in place of any null or blank url, so every url method hands Glide a non-empty string
     * model.
     */
    private val defaultImagePath = "wallet.example/image"

    /**
     * Created on first use, then shared by every fit-center request of this instance instead of
     * being built per call.
     */
    private val fitCenterTransform: MultiTransformation<Bitmap> by lazy {
        MultiTransformation(FitCenter())
    }

    /**
     * For example null, "" and "   " all yield defaultImagePath; any other string passes through
     * unchanged, even a malformed one.
     */
    private fun safeImagePath(path: String?): String {
        return if (path.isNullOrBlank()) defaultImagePath else path
    }

    // 处理带有监听器的请求
    private fun applyLoadCallback(
        requestManager: RequestBuilder<Drawable>,
        loadCallback: ImageLoader.LoadCallback?,
    ): RequestBuilder<Drawable> {
        // The listener returns whatever the callback returns, and in Glide a true result marks the
        // event as handled, so the target is then not updated with the image or the error
        // placeholder.
        return if (loadCallback != null) {
            requestManager.listener(LoadCallbackListener(loadCallback))
        } else {
            requestManager
        }
    }

    // 处理无缓存的请求配置
    private fun <T> applyNoCacheStrategy(requestBuilder: RequestBuilder<T>): RequestBuilder<T> {
        // Turns off both disk and memory caching, so each load decodes from the source again and a
        // changed image behind the same url or Bitmap is not served from an earlier cached result.
        return requestBuilder
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
    }

    // 圆角处理
    private fun loadRoundedBitmap(
        context: Context,
        image: Bitmap?,
        cornerRadius: Int,
        loadCallback: ImageLoader.LoadCallback?,
    ): RequestBuilder<Drawable> {
        // A null bitmap becomes a null Glide model, which Glide reports as a failed load, so the
        // callback's onLoadFailed runs.
        val requestManager = Glide.with(context).load(image)
        val requestWithListener = applyLoadCallback(requestManager, loadCallback)

        // FitCenter runs before RoundedCorners, so the corners are cut on the scaled bitmap;
        // Glide's RoundedCorners takes a pixel radius and rejects zero or less with
        // IllegalArgumentException.
        return requestWithListener.apply(
            RequestOptions.bitmapTransform(
                MultiTransformation(
                    FitCenter(),
                    RoundedCorners(cornerRadius)
                )
            )
        )
    }

    // 居中适应处理
    private fun requestBuilder(
        context: Context,
        image: Bitmap?,
        loadCallback: ImageLoader.LoadCallback?,
    ): RequestBuilder<Drawable> {
        // Same shape as the string builder but with a Bitmap model; Kotlin picks between the two
        // overloads by argument type.
        val requestManager = Glide.with(context).load(image)
        val requestWithListener = applyLoadCallback(requestManager, loadCallback)

        return requestWithListener.apply(
            RequestOptions.bitmapTransform(
                fitCenterTransform
            )
        )
    }

    /**
     * Drawable model with the shared fit-center transform; the non-null parameter means Kotlin
     * callers cannot pass null here.
     */
    private fun loadDrawable(
        context: Context,
        imagePath: Drawable,
        loadCallback: ImageLoader.LoadCallback?,
    ): RequestBuilder<Drawable> {
        val requestManager = Glide.with(context).load(imagePath)
        val requestWithListener = applyLoadCallback(requestManager, loadCallback)

        return requestWithListener.apply(
            RequestOptions.bitmapTransform(
                fitCenterTransform
            )
        )
    }

    /**
     * Base for every url method; callers first pass the url through safeImagePath, then chain
     * crop, placeholder or cache options onto the result.
     */
    private fun requestBuilder(
        context: Context,
        imagePath: String,
        loadCallback: ImageLoader.LoadCallback?,
    ): RequestBuilder<Drawable> {
        val requestManager = Glide.with(context).load(imagePath)
        val requestWithListener = applyLoadCallback(requestManager, loadCallback)

        return requestWithListener.apply(
            RequestOptions.bitmapTransform(
                fitCenterTransform
            )
        )
    }

    /**
     * 加载回调监听器
     */
    class LoadCallbackListener(
        private val loadCallback: ImageLoader.LoadCallback,
    ) : RequestListener<Drawable> {

        /**
         * Forwards only the drawable; model, target, data source and the first-resource flag are
         * dropped.
         */
        override fun onResourceReady(
            resource: Drawable, model: Any?, target: Target<Drawable>?,
            dataSource: DataSource?, isFirstResource: Boolean,
        ): Boolean {
            return loadCallback.onResourceReady(resource)
        }

        /**
         * The GlideException is discarded, so the callback cannot tell why the load failed.
         */
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>?,
            isFirstResource: Boolean,
        ): Boolean {
            return loadCallback.onLoadFailed()
        }
    }

    /**
     * Same as loadWithPlaceHolder except for the added centerCrop; a null view skips the request
     * and the callback never fires.
     */
    override fun loadWithPlaceholderId(
        view: ImageView?, url: String?, context: Context, placeholder: Int,
        callback: ImageLoader.LoadCallback?,
    ) {
        view?.let {
            requestBuilder(context, safeImagePath(url), callback)
                .placeholder(placeholder)
                .centerCrop()
                .into(it)
        }
    }

    /**
     * centerCrop is set after the fit-center transform, and Glide keeps one transformation per
     * resource class, so the crop replaces the fit-center scaling.
     */
    override fun loadCenterCropWithoutPlaceholder(
        view: ImageView?, url: String?, context: Context,
        callback: ImageLoader.LoadCallback?,
    ) {
        view?.let {
            requestBuilder(context, safeImagePath(url), callback)
                .centerCrop()
                .into(it)
        }
    }

    /**
     * Only fit-center scaling applies here, with caching left at Glide's defaults.
     */
    override fun loadWithoutPlaceholder(
        view: ImageView?, url: String?, context: Context,
        callback: ImageLoader.LoadCallback?,
    ) {
        view?.let {
            requestBuilder(context, safeImagePath(url), callback)
                .into(it)
        }
    }

    /**
     * The placeholder is a drawable resource id shown while loading; this variant keeps fit-center
     * scaling.
     */
    override fun loadWithPlaceHolder(view: ImageView?, url: String?, context: Context, placeholder: Int, callback: ImageLoader.LoadCallback?) {
        view?.let {
            requestBuilder(context, safeImagePath(url), callback)
                .placeholder(placeholder)
                .into(it)
        }
    }

    /**
     * centerCrop and the no-cache flags set separate options on the same builder, so their order
     * does not change the result.
     */
    override fun loadCenterCropWithoutPlaceHolderNoCache(
        view: ImageView?, url: String?, context: Context,
        callback: ImageLoader.LoadCallback?,
    ) {
        view?.let {
            val requestBuilder = requestBuilder(context, safeImagePath(url), callback).centerCrop()
            applyNoCacheStrategy(requestBuilder).into(it)
        }
    }


    // 带圆角且无缓存
    override fun loadRoundedWithoutPlaceHolderNoCache(
        view: ImageView?, bitmap: Bitmap?, context: Context,
        cornerRadius: Int, callback: ImageLoader.LoadCallback?,
    ) {
        // Unlike the url methods, a null bitmap gets no default and goes to Glide as is.
        view?.let {
            val requestBuilder = loadRoundedBitmap(context, bitmap, cornerRadius, callback)
            applyNoCacheStrategy(requestBuilder).into(it)
        }
    }

    /**
     * Built inline because the model is a resource id, but it applies the same listener and
     * fit-center transform as the private builders.
     */
    override fun loadFromResource(view: ImageView?, resourceId: Int, context: Context, callback: ImageLoader.LoadCallback?) {
        view?.let {
            val requestManager = Glide.with(context).load(resourceId)
            applyLoadCallback(requestManager, callback).apply(
                RequestOptions.bitmapTransform(
                    fitCenterTransform
                )
            ).into(it)
        }
    }

    /**
     * Bitmap counterpart of the url no-cache centerCrop method; a null bitmap is handed to Glide
     * rather than replaced by a default path.
     */
    override fun loadCenterCropWithoutPlaceHolderNoCache(view: ImageView?, bitmap: Bitmap?, context: Context, callback: ImageLoader.LoadCallback?) {
        view?.let {
            val requestBuilder = requestBuilder(context, bitmap, callback).centerCrop()
            applyNoCacheStrategy(requestBuilder).into(it)
        }
    }

    /**
     * circleCrop replaces the fit-center transform the same way centerCrop does, giving a circular
     * image.
     */
    override fun loadCircleCropWithoutPlaceholder(view: ImageView?, url: String?, context: Context, callback: ImageLoader.LoadCallback?) {
        view?.let {
            requestBuilder(context, safeImagePath(url), callback)
                .circleCrop()
                .into(it)
        }
    }

    /**
     * Resource-id version of the centerCrop path: the fit-center transform is set and then
     * replaced by the crop.
     */
    override fun loadCenterCropFromResource(view: ImageView?, resourceId: Int, context: Context, callback: ImageLoader.LoadCallback?) {
        view?.let {
            val requestManager = Glide.with(context).load(resourceId)
            applyLoadCallback(requestManager, callback).apply(
                RequestOptions.bitmapTransform(
                    fitCenterTransform
                )
            ).centerCrop().into(it)
        }
    }

    /**
     * The circular crop applies to the loaded image only; Glide shows the placeholder as given.
     */
    override fun loadCircleCropWithPlaceHolder(view: ImageView?, url: String?, context: Context, placeholder: Int, callback: ImageLoader.LoadCallback?) {
        view?.let {
            requestBuilder(context, safeImagePath(url), callback)
                .placeholder(placeholder)
                .circleCrop()
                .into(it)
        }
    }

    /**
     * Drawable input still goes through a Glide request, so the crop here replaces the fit-center
     * transform from loadDrawable.
     */
    override fun loadCenterCropFromDrawable(view: ImageView?, drawable: Drawable, context: Context, callback: ImageLoader.LoadCallback?) {
        view?.let {
            loadDrawable(context, drawable, callback)
                .centerCrop()
                .into(it)
        }
    }

    /**
     * Keeps the fit-center transform from loadDrawable with no extra options.
     */
    override fun loadFromDrawable(view: ImageView?, drawable: Drawable, context: Context, callback: ImageLoader.LoadCallback?) {
        view?.let {
            loadDrawable(context, drawable, callback).into(it)
        }
    }
}
