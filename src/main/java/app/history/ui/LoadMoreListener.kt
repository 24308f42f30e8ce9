/*
 * Callback that LoadMoreItem invokes from bindView whenever its loading row is bound.
 */
package app.history.ui

interface LoadMoreListener {
    fun onLoadMore()
}
