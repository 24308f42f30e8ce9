/*
 * Plain snackbar with an icon and a message and no action. It inflates its own layout and binds
 * the given content when constructed.
 */
package app.resources

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import module.feature.snackbar.databinding.ViewTemplateSnackbarBinding

class BasicSnackbar(
    context: Context,
    content: BaseSnackbar.Content,
    marginBottom: Int? = 16,
) : BaseSnackbar<ViewTemplateSnackbarBinding>(context, marginBottom = marginBottom) {
    /**
     * Runs after the base constructor has inflated the binding, so the icon and message views
     * already exist.
     */
    init {
        this.bindContent(content)
    }

    override val icon: AppCompatImageView
        get() = getBinding().icon

    override val messageView: AppCompatTextView
        get() = getBinding().message

    override fun getRootView(): View = getBinding().root

    override fun inflateBinding(inflater: LayoutInflater): ViewTemplateSnackbarBinding {
        return ViewTemplateSnackbarBinding.inflate(inflater)
    }
}
