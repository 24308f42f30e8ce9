/*
 * Translates raw status strings and transaction-type codes from history data into the app's status
 * and category enums.
 */
package app.history.mapper

import app.history4.HistoryCategory
import app.history4.TransactionStatus

object StatusMapper {
    /**
     * Matching is exact and case-sensitive. Both "Dalam Proses" and "Pending" give PENDING, while
     * null or any other text gives UNKNOWN.
     */
    fun toTransactionStatus(status: String?): TransactionStatus =
        when (status) {
            "Sukses" -> TransactionStatus.SUCCESS
            "Gagal" -> TransactionStatus.FAILED
            "Dalam Proses" -> TransactionStatus.PENDING
            "Pending" -> TransactionStatus.PENDING
            else -> TransactionStatus.UNKNOWN
        }

    /**
     * Any code without a branch, for example 5 or null, falls through to GENERAL.
     */
    fun toHistoryCategory(transactionType: Int?) =
        when (transactionType) {
            1 -> HistoryCategory.PAYMENT
            2 -> HistoryCategory.PAYMENTEITHREFUND
            3 -> HistoryCategory.REFUND
            4 -> HistoryCategory.ELECTRICITY
            12 -> HistoryCategory.GAMES
            else -> HistoryCategory.GENERAL
        }
}
