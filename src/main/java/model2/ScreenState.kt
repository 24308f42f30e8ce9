/*
 * Six screen states, covering data shown, no data, offline cases and errors.
 */
package model2

enum class ScreenState {
    NO_DATA_STATE,
    NO_CONNECTION_STATE,
    NO_CONNECTION_IN_LIST_STATE,
    WITH_DATA_STATE,
    UNKNOWN_ERROR,
    INVALID_KEY
}
