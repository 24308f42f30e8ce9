package module.domain.expense.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the new-expense call; dates are epoch milliseconds.
 */
data class CreateExpenseRequest(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("categoryId")
    val categoryId: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("endDate")
    val endDate: Long,
    @SerializedName("frequency")
    val frequency: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("startDate")
    val startDate: Long
)
