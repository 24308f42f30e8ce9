/*
 * Bottom-sheet dialog that shows a title and a description with a close button. showInfo fills the
 * views, applies the cancelable flag and shows the dialog, dismissing any copy of it that is
 * already visible.
 */
package app.dialog

import android.content.Context
import android.view.View
import module.libraries.common.databinding.DialogInfoBinding

class InfoDialog(context: Context) : BindingBottomSheetDialog<DialogInfoBinding>(context) {
    override fun createBinding() =
        DialogInfoBinding
            .inflate(
                layoutInflater,
            )

    override fun bindView(binding: DialogInfoBinding) {
    }

    fun showInfo(
        title: String,
        description: String,
        cancelable: Boolean = true,
        onActionClickListener: (String) -> Unit = NoOpStringAction,
    ) {
        val binding = getBinding()
        binding.titleText.setText(title)
        binding.descriptionText.setText(description)
        binding.closeButton.setOnClickListener(onDismissClicked())
        setCancelable(cancelable)
        // A dialog that is already showing is dismissed first, so every call ends with a single
        // show of the new text.
        if (isShowing) {
            dismiss()
        }
        show()
    }

    /**
     * The close button always dismisses the dialog, whatever the cancelable flag says.
     */
    private fun onDismissClicked(): (View) -> Unit =
        {
            dismiss()
        }

    /**
     * Default listener that ignores its argument.
     */
    private object NoOpStringAction : (String) -> Unit {
        override fun invoke(event: String) = Unit
    }
}
