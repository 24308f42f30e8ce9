package printer

/**
 * Told when the built-in receipt printer becomes usable (onConnected) or goes away.
 */
abstract class PrinterConnectionCallback {
    abstract fun onConnected(service: PrinterService)
    abstract fun onDisconnected()
}
