/*
 * Wraps a modal loading dialog. The layout is inflated when the object is constructed, but the
 * AlertDialog is only built on the first show or dismiss and is then reused.
 */
package module.libraries.common.widget

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import module.libraries.common.databinding.DialogLoadingBinding
import ui.extensions.hideKeyboard

class LoadingDialog(val context: Context, cancelable: Boolean) {

    private val binding: DialogLoadingBinding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
    private val dialog: AlertDialog by lazy {
        AlertDialog.Builder(context)
            .create()
            .apply {
                setView(binding.root)
                setCancelable(cancelable)
            }
    }

    /**
     * Calling this before any show still builds the dialog through the lazy property and then
     * dismisses it.
     */
    fun dismiss(): Unit? = dialog.dismiss()

    fun show(message: String? = null) {
        // Returns early while the dialog is showing, so a second call neither changes the message
        // nor hides the keyboard again.
        if (dialog.isShowing) return
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        context.hideKeyboard()

        // A null or blank message keeps whatever text the label already shows.
        if (!message.isNullOrBlank()) {
            binding.messageText.text = message
        }

        dialog.show()
    }

    companion object Factory {
        fun create(context: Context, cancelable: Boolean = false): LoadingDialog {
            return LoadingDialog(context, cancelable)
        }
    }
}
