package app.bottomsheet

import android.view.View
import app.errors3.ErrorDialogMapper
import module.template.collection.state.EmptyStateTemplate

/**
 * Fills the empty state with the content mapped for the error [code]; its button runs [onClick].
 */
fun EmptyStateTemplate.setupEmptyState(code: String, onClick: (View) -> Unit) {
    val content = ErrorDialogMapper(context).mapErrorCode(code)
    setTitle(content.title)
    setDescription(content.message)
    if (content.iconRes > 0) setImage(content.iconRes)
    setActionButton(content.primaryActionLabel, onClick)
}
