/*
 * Shows an empty-state screen made of an image, a title, a description and an optional action
 * button, all inflated into this ConstraintLayout. Each setter writes straight to one bound view,
 * so callers may configure them in any order after construction.
 */
package module.template.collection.state

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.bind.setTextOrHide
import app.image.GlideImageLoader
import app.image.ImageLoader
import module.template.collection.databinding.ViewTemplateStateDefaultBinding

class EmptyStateTemplate @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created only when the resource overload of setImage first runs.
     */
    private val imageLoader: ImageLoader by lazy { GlideImageLoader() }

    /**
     * Inflates with attachToRoot true, so the layout becomes this view's child; the first access
     * happens in init.
     */
    private val viewBinding: ViewTemplateStateDefaultBinding by lazy {
        ViewTemplateStateDefaultBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    init {
        // The button starts gone; setActionButton is the only method here that changes it.
        viewBinding.actionPrimaryState.visibility = View.GONE
    }

    fun setActionButton(title: String, action: (view: View) -> Unit) {
        viewBinding.actionPrimaryState.run {
            setTextOrHide(title)
            // Replaces any listener set by an earlier call.
            setOnClickListener(action)
        }
    }

    fun setDescription(desc: String) {
        viewBinding.descState.text = desc
    }

    fun setDescription(@StringRes id: Int) {
        viewBinding.descState.text = context.getString(id)
    }

    fun setImage(image: Drawable) {
        viewBinding.imageState.setImageDrawable(image)
    }

    fun setImage(@DrawableRes id: Int) {
        // Resource images go through the loader, while the Drawable overload is set on the view
        // directly.
        imageLoader.loadFromResource(viewBinding.imageState, id, context)
    }

    fun setTitle(title: String) {
        viewBinding.titleState.text = title
    }

    fun setTitle(@StringRes id: Int) {
        viewBinding.titleState.text = context.getString(id)
    }
}
