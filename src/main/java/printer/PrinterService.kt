package printer

import com.sunmi.peripheral.printer.SunmiPrinterService

/**
 * The connected built-in printer.
 */
class PrinterService(val service: SunmiPrinterService)
