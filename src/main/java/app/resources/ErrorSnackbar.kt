/*
 * Error snackbar that builds a basic or action snackbar with ERROR state and the given image. It
 * forwards present to that snackbar.
 */
package app.resources

import android.content.Context

class ErrorSnackbar(
    context: Context,
    message: String,
    image: Int? = DrawableIds.il_snackbar_error_status,
    private val actionTitle: String? = null,
    marginBottom: Int? = 16,
    private val completion: ((ActionSnackbar) -> Unit)? = null,
) : Presentable {
    /**
     * A null actionTitle gives a BasicSnackbar, and completion is then ignored. Otherwise an
     * ActionSnackbar with that title and callback is built.
     */
    private val delegate: Presentable = if (actionTitle == null) {
        BasicSnackbar(
            context = context,
            content = BaseSnackbar.Content(
                message = message,
                image = image,
                state = BaseSnackbar.State.ERROR,
            ),
            marginBottom = marginBottom,
        )
    } else {
        ActionSnackbar(
            context = context,
            content = BaseSnackbar.Content(
                message = message,
                image = image,
                state = BaseSnackbar.State.ERROR,
            ),
            actionTitle = actionTitle,
            marginBottom = marginBottom,
            completion = completion,
        )
    }

    override fun present() {
        delegate.present()
    }

    companion object {}
}
