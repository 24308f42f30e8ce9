package app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.binding.bindValueImage
import app.source2.ImageSource
import app.ui.component.ClickableView
import app.ui.listener.ViewListeners

/**
 * A clickable action icon whose image is bound from an [ImageSource]
 * through [bindValueImage].
 *
 * @see ImageSource
 * @see bindValueImage
 */
class ActionIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), ClickableView<ActionIconView> {

    /**
     * Binds the icon from the given [ImageSource] through [bindValueImage].
     */
    fun setActionIcon(actionIcon: ImageSource) = bindValueImage(actionIcon)

    /** Routes clicks to the listener, passing this view. */
    override fun setOnClickListener(onClickListener: ViewListeners.OnViewClick<ActionIconView>?) {
        // The view keeps only one click listener, so a second call replaces the first. Inside the
        // lambda, this is the ActionIconView, not the clicked View parameter.
        setOnClickListener { onClickListener?.onViewClick(this) }
    }

}
