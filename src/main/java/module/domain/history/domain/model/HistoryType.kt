/*
 * Sealed base holding the receipt, invoice ID, category, status and product name for the history
 * wrappers.
 */
package module.domain.history.domain.model

import android.os.Parcelable
import app.history4.HistoryCategory

sealed class HistoryType(
    val receiptNumber: String,
    val invoiceID: String,
    val transactionType: HistoryCategory,
    val status: String,
    val productName: String
): Parcelable {
}
