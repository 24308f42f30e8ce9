/*
 * Enumerates primary, secondary, close and back-press events of a blocking sheet.
 */
package app.bottomsheet

enum class BlockingEvent {
    PRIMARY_ACTION,
    SECONDARY_ACTION,
    CLOSE_ACTION,
    BACK_PRESSED
}
