/*
 * Picks a RowItem variant for a title by comparing a status string with Status enum names.
 */
package app.ui.keyvalue

import app.keytext.RowItem
import model2.Status

class TransactionStatusMapper {
    fun mapStatus(transactionStatus: String, title: String): RowItem {
        return when {
            transactionStatus == Status.Sukses.name -> RowItem.SimpleRow(title)
            // An unknown or empty status gets the same SimpleTitleRow as Dalam_Proses.
            transactionStatus == Status.Dalam_Proses.name -> RowItem.SimpleTitleRow(title)
            transactionStatus == Status.Gagal.name -> RowItem.PlainTitleRow(title)
            else -> RowItem.SimpleTitleRow(title)
        }
    }
}
