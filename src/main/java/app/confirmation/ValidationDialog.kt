/*
 * Defines a validation bottom sheet with the same structure as the confirmation dialog but backed
 * by the validation layout's binding. It exposes that layout's image, title, description and two
 * buttons to ActionBottomSheet.
 */
package app.confirmation

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import module.feature.confirmation.databinding.ViewTemplateValidationBinding
import resources.R
import ui.sheet.ActionBottomSheet

class ValidationDialog(
    context: Context,
    theme: Int = R.style.la_widget_sheet_modal_floating,
) : ActionBottomSheet<ViewTemplateValidationBinding, ValidationDialog>(context, theme) {

    companion object {
        /**
         * Convenience entry point that constructs the sheet with the default theme, applies the
         * title, message and icon resource, shows the sheet and hands back the instance.
         */
        fun show(context: Context, title: String, message: String,  icon: Int): ValidationDialog {
            return ValidationDialog(context)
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

    override fun inflateBinding(inflater: LayoutInflater): ViewTemplateValidationBinding {
        return ViewTemplateValidationBinding.inflate(inflater)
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
