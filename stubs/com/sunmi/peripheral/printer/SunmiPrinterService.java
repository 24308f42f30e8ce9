// Stand-in for the Sunmi printer SDK: the built-in printer's service (only a device has one).
package com.sunmi.peripheral.printer;

public interface SunmiPrinterService {
}
