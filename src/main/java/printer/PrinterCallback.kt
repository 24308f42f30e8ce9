package printer

/**
 * Results of a print job on the built-in printer.
 */
abstract class PrinterCallback {
    abstract fun onPrinterStatus(isReady: Boolean)
    abstract fun onPrintResult(code: Int, msg: String)
    abstract fun onPrinterError(code: Int, msg: String)
    abstract fun onResult(resultCode: String)
}
