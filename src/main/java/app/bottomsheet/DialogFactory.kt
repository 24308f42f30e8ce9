package app.bottomsheet

import androidx.fragment.app.FragmentActivity
import app.errors3.ErrorDialog
import app.errors3.ErrorDialogMapper

/**
 * Shows the error sheet for a server or app error code.
 */
object DialogFactory {

    /**
     * The content comes from ErrorDialogMapper for [code]; non-empty fields of [errorDialog] replace
     * it. The sheet is shown in [navigator] (the host activity's shared AppDialog) or in a new one,
     * which is returned. [onAction] gets the button the user tapped.
     */
    fun show(
        activity: FragmentActivity,
        code: String,
        navigator: AppDialog? = null,
        errorDialog: ErrorDialog? = null,
        onAction: (DialogResult) -> Unit = {}
    ): AppDialog {
        val mapped = ErrorDialogMapper(activity).mapErrorCode(code)
        val content = BottomSheetContent(
            errorDialog?.title.orEmpty().ifEmpty { mapped.title },
            errorDialog?.message.orEmpty().ifEmpty { mapped.message },
            errorDialog?.iconRes?.takeIf { it > 0 } ?: mapped.iconRes,
            errorDialog?.primaryActionLabel.orEmpty().ifEmpty { mapped.primaryActionLabel },
            errorDialog?.secondActionLabel.orEmpty().ifEmpty { mapped.secondActionLabel }
        )
        return BottomSheetDialogs.showBottomSheet(activity, sheet = content, dialog = navigator) { action ->
            onAction(if (action == SheetAction.PRIMARY_ACTION) DialogResult.PRIMARY_ACTION else DialogResult.SECONDARY_ACTION)
        }
    }

    fun showDialog(
        activity: FragmentActivity,
        code: String,
        navigator: AppDialog? = null,
        errorDialog: ErrorDialog? = null,
        onAction: (DialogResult) -> Unit = {}
    ): AppDialog = show(activity, code, navigator, errorDialog, onAction)
}
