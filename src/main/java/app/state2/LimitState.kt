/*
 * Limit states; only NotExceedLimit carries a value, held as a String.
 */
package app.state2

sealed class LimitState {
    object Unlimited : LimitState()
    data class NotExceedLimit(val value: String) : LimitState()
    object Exceeded : LimitState()
    object Cleared : LimitState()
}
