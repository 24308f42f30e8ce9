/*
 * Repetition options for an expense, each with a display label.
 */
package newexpense

enum class Frequency(val label: String) {
    SINGLE("Single"),
    DAILY("Daily"),
    WEEKLY("Weekly"),
    MOUNTLY("Monthly"),
}
