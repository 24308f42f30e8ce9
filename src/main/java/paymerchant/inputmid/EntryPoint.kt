/*
 * Lists where a merchant code came from, each with a display label.
 */
package paymerchant.inputmid

enum class EntryPoint(val label : String) {
    MANUAL_INPUT("TextField"),
    SCAN_QR_CODE("Scan"),
    LATEST_TRANSACTION("Last Transactions")
}
