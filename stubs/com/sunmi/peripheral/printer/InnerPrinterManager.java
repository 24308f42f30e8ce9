// Stand-in for the Sunmi printer SDK's InnerPrinterManager: binds the built-in printer service of a
// Sunmi device. The printer is a device; this host has none, so binding reports that no printer
// service exists (false) and the callback is never connected.
package com.sunmi.peripheral.printer;

import android.content.Context;

public final class InnerPrinterManager {
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    private InnerPrinterManager() {
    }

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (context == null || callback == null) throw new InnerPrinterException("parameter must not be null");
        return false;
    }
}
