/*
 * Action types handed to empty-state click callbacks.
 */
package emptystate

enum class EmptyStateAction {
    ITEM_CLICK,
    DELETE_ITEM_CLICK,
    REFRESH_ITEM_CLICK,
    DO_NOTHING
}
