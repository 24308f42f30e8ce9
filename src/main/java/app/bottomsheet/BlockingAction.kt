/*
 * Lists the four user actions a blocking sheet reports to its caller.
 */
package app.bottomsheet

enum class BlockingAction {
    PRIMARY_ACTION,
    SECONDARY_ACTION,
    CLOSE_ACTION,
    BACK_PRESSED
}
