/*
 * Pairs a scanned barcode string with the source it was read from.
 */
package paymerchant.scanner.model

data class ScannerResult(
        val barcode: String,
        val scannerType: ScannerType
)
