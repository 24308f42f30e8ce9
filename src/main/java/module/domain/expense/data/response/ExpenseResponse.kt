/*
 * Gson shapes of the expense calls. Data is one expense record, shared by the single-expense
 * envelope and ExpenseListResponse's list. Unlike the request's epoch numbers, its dates arrive as
 * strings, and every field may be null.
 */
package module.domain.expense.data.response

/**
 * Envelope of the new-expense call.
 */
data class ExpenseResponse(
    val status: String?,
    val message: String?,
    val data: Data?
) {
    data class Data(
        val id: Int?,
        val name: String?,
        val amount: Long?,
        val category: CategoryResponse?,
        val description: String?,
        val startDate: String?,
        val endDate: String?,
        val nextDate: String?,
        val frequencyType: String?,
        val status: String?,
        val receiptNumber: String?
    )
}

/**
 * Envelope of the expense list.
 */
data class ExpenseListResponse(
    val status: String?,
    val message: String?,
    val data: List<ExpenseResponse.Data>?
)
