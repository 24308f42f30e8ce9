package module.domain.history.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT history/expenses/{receiptNumber}: the new amount of an expense record.
 */
data class UpdateExpenseRequest(
    @SerializedName("amount")
    val amount: Long?
)
