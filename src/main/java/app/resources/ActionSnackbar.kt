/*
 * Snackbar whose title view acts as a tappable action button. Binding the content also sets the
 * title text and its click listener. A tap runs the completion callback and then dismisses the
 * snackbar.
 */
package app.resources

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import module.feature.snackbar.databinding.ViewTemplateSnackbarActionBinding

class ActionSnackbar(
    context: Context,
    content: BaseSnackbar.Content,
    private val actionTitle: String,
    marginBottom: Int? = 16,
    private val completion: ((ActionSnackbar) -> Unit)? = null,
) : BaseSnackbar<ViewTemplateSnackbarActionBinding>(context, marginBottom = marginBottom) {
    init {
        bindContent(content)
    }

    /**
     * The callback receives this snackbar before dismissSnackbar runs, so the snackbar is still
     * showing when the callback sees it.
     */
    private fun onActionClicked(view: View) {
        (completion)?.invoke(this@ActionSnackbar)
        dismissSnackbar()
    }

    override val icon: AppCompatImageView
        get() = getBinding().icon

    override val messageView: AppCompatTextView
        get() = getBinding().message

    override fun getRootView(): View = getBinding().root

    /**
     * Called from init after the base constructor has inflated the binding, so the title view
     * exists and actionTitle is already assigned.
     */
    override fun bindContent(content: Content) {
        super.bindContent(content)
        getBinding().title.let {
            it.text = actionTitle
            it.setOnClickListener(::onActionClicked)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewTemplateSnackbarActionBinding {
        return ViewTemplateSnackbarActionBinding.inflate(inflater)
    }
}
