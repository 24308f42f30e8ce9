/*
 * Names the two action buttons of a sheet, primary and secondary.
 */
package app.bottomsheet

enum class SheetAction {
    PRIMARY_ACTION,
    SECONDARY_ACTION
}
