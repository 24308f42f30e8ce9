/*
 * Describes one expense with its category, schedule dates kept as strings, frequency and status;
 * receiptNumber may be omitted.
 */
package app.expense2

data class ExpenseModel(
    val amount: Long,
    val category: CategoryModel,
    val description: String,
    val endDate: String,
    val frequencyType: String,
    val id: Int,
    val name: String,
    val nextDate: String,
    val startDate: String,
    val status: String,
    val receiptNumber: String = ""
)
