/*
 * Outcome of DateUtils.compareDates, giving the first day's position relative to the second.
 */
package app.date

enum class DateComparison {
    DATE_AFTER,
    DATE_BEFORE,
    DATE_EQUAL
}
