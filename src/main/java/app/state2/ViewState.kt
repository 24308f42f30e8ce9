/*
 * Four view states, none of which carries data.
 */
package app.state2

sealed class ViewState {
    object Loading : ViewState()
    object Idle : ViewState()
    object Success : ViewState()
    object Failure : ViewState()
}
