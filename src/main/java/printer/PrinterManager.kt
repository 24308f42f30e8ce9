package printer

import android.content.Context
import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.sunmi.peripheral.printer.SunmiPrinterService

/**
 * Binds the device's built-in (Sunmi) receipt printer. bind returns false when the device has no
 * such printer; the callback then never connects.
 */
class PrinterManager private constructor() {

    fun bind(context: Context, callback: PrinterConnectionCallback): Boolean =
        InnerPrinterManager.getInstance().bindService(context, object : InnerPrinterCallback() {
            override fun onConnected(service: SunmiPrinterService) = callback.onConnected(PrinterService(service))
            override fun onDisconnected() = callback.onDisconnected()
        })

    companion object {
        private val instance = PrinterManager()

        fun getInstance(): PrinterManager = instance
    }
}
