package app.bottomsheet

import androidx.fragment.app.FragmentActivity

/**
 * Shows a sheet with the caller's own content; [onAction] gets the button tapped.
 */
object BottomSheetHelper {

    fun show(activity: FragmentActivity, content: BottomSheetContent, onAction: (SheetAction) -> Unit): AppDialog =
        BottomSheetDialogs.showBottomSheet(activity, sheet = content, sheetCallback = onAction)
}
