/*
 * Declares six callbacks, each taking a different ListState type; the last accepts the base type
 * ListStateBase, so it can receive any subtype.
 */
package imaging

import ui.list.ListState

interface NoticeEventHandler {
    fun dispatchEvent(state: ListState.LoadingState)
    fun dispatchImage(state: ListState.LoadMoreState)
    fun dispatchDescription(state: ListState.InitialLoadState)
    fun dispatchAction(state: ListState.DefaultState)
    fun dispatchCloseable(state: ListState.FailedState)
    fun dispatchPagination(state: ListState.ListStateBase)
}
