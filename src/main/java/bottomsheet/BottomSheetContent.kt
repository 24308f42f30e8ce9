package bottomsheet

import app.bottomsheet.DialogResult

/**
 * An error sheet a POS screen asks for: the error code (DialogFactory maps it to title, text and
 * buttons) and what to do with the button pressed.
 */
open class BottomSheetContent(val code: String, val onResult: (DialogResult) -> Unit)

/** DetailProductsFragment's form of it. */
class BottomSheetConfig(message: String, onResult: (DialogResult) -> Unit) : BottomSheetContent(message, onResult)

/** ChooseProductFragment's form of it. */
class ErrorDialogState(code: String, onResult: (DialogResult) -> Unit) : BottomSheetContent(code, onResult)

/** DeleteProductFragment's form of it. */
class BottomSheetAction(actionType: String, onResult: (DialogResult) -> Unit) : BottomSheetContent(actionType, onResult)
