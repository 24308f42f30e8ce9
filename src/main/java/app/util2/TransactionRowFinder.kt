/*
 * Picks values out of transaction detail rows by exact key match. Only the first matching row
 * counts, and each lookup returns an empty string when no row matches.
 */
package app.util2

import module.libraries.common.model.KeyValueData

object TransactionRowFinder {

    fun getAdminFeeValue(rows: List<KeyValueData.Info.Row>): String {
        return rows.firstOrNull { it.key == "Biaya Admin" }?.value ?: ""
    }

    fun getAmountValue(rows: List<KeyValueData.Info.Row>): String {
        // Any of the three keys qualifies, and the earliest such row in the list wins.
        return rows.firstOrNull {
            it.key == "Harga" || it.key == "Nominal" || it.key == "Nominal Tagihan"
        }?.value
            ?: ""
    }

    fun getTotalValue(rows: List<KeyValueData.Info.Row>): String {
        return rows.firstOrNull { it.key == "Total" }?.value ?: ""
    }
}
