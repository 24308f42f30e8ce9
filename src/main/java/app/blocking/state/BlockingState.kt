/*
 * Sealed set of four singleton states: loading, error, empty, content.
 */
package app.blocking.state

sealed class BlockingState {
    object Loading : BlockingState()
    object Error : BlockingState()
    object Empty : BlockingState()
    object Content : BlockingState()
}
