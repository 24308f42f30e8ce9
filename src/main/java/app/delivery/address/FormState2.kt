/*
 * Holds what the address form shows: an optional address, the messages and texts, a click listener
 * and two display flags. Defaults give an empty form with no content and no flags set.
 */
package app.delivery.address

import android.view.View
import app.ui.state.ViewState

data class FormState2(
    val content: AddressContent? = null,
    val errorMessage: CharSequence? = null,
    val helperMessage: CharSequence? = null,
    val label: CharSequence = "",
    val actionGet: CharSequence = "",
    val actionChange: CharSequence = "",
    val openLocation: View.OnClickListener? = null,
    val isImageLoading: Boolean = false,
    val isShowPointer: Boolean = false,
) : ViewState {
    /**
     * A blank message counts the same as null, so text made only of spaces reports no error.
     */
    fun hasErrorMessage(): Boolean = !errorMessage.isNullOrBlank()
    fun hasContent(): Boolean = content != null

    /**
     * The printed text starts with the label State, not the class name.
     */
    override fun toString(): String {
        return "State(content=${content}, errorMessage=${errorMessage}, helperMessage=${helperMessage}, label=${label}, actionGet=${actionGet}, actionChange=${actionChange}, openLocation=${openLocation}, isImageLoading=${isImageLoading}, isShowPointer=${isShowPointer})"
    }
}
