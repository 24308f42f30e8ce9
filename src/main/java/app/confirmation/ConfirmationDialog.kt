/*
 * Defines a confirmation bottom sheet that plugs the views of its confirmation layout into the
 * generic ActionBottomSheet, which reaches the icon, title, description and two action buttons
 * through these overridden properties.
 */
package app.confirmation

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import module.feature.confirmation.databinding.ViewTemplateConfirmationBinding
import resources.R
import ui.sheet.ActionBottomSheet

class ConfirmationDialog(
    context: Context,
    theme: Int = R.style.la_widget_sheet_modal_floating,
) : ActionBottomSheet<ViewTemplateConfirmationBinding, ConfirmationDialog>(context,theme) {

    companion object {
        /**
         * Builds the dialog with the floating modal theme, sets the title, description and image
         * resource, and shows it. It returns the shown instance so the caller can still attach
         * actions or dismiss it.
         */
        fun show(context: Context, title: String, message: String, icon: Int): ConfirmationDialog {
            return ConfirmationDialog(context)
                .apply {
                    setTitle(title)
                    setDescription(message)
                    setImage(icon)
                }
                .also { it.show() }
        }
    }

    override val icon: AppCompatImageView
        get() = getBinding().image

    override fun inflateBinding(inflater: LayoutInflater): ViewTemplateConfirmationBinding {
        return ViewTemplateConfirmationBinding.inflate(inflater)
    }

    override val primaryAction: AppCompatButton
        get() = getBinding().primaryAction
    override val secondaryAction: AppCompatButton
        get() = getBinding().secondaryAction
    override val description: AppCompatTextView
        get() = getBinding().description
    override val title: AppCompatTextView
        get() = getBinding().title
}
