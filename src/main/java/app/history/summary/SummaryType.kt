/*
 * Summary categories with the numeric ids that SummaryItemAdapter matches against SummaryData.id.
 */
package app.history.summary

enum class SummaryType(val id: Int) {
    QR(1),
    DEPOSIT(6),
    PRODUCT_DIGITAL(1000),
    EXPENSE(24)
}
