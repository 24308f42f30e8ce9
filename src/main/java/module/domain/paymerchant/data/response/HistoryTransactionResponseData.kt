/*
 * One history entry parsed from JSON, with both fields defaulting to null when absent.
 * toHistoryTransactionData maps it to the domain model, turning a missing name or number into an
 * empty string.
 */
package module.domain.paymerchant.data.response

import com.google.gson.annotations.SerializedName
import module.domain.paymerchant.domain.model.HistoryTransactionData

data class HistoryTransactionResponseData(
    @SerializedName("accountName")
    private val accountName: String? = null,
    @SerializedName("accountNumber")
    private val accountNumber: String? = null,
) {
    fun toHistoryTransactionData(): HistoryTransactionData =
        HistoryTransactionData(
            accountName.orEmpty(),
            accountNumber.orEmpty()
        )
}
