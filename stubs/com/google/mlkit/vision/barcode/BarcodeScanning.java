// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanning (com.google.mlkit:barcode-scanning), whose
// bundled detector is native Android code that cannot load on the host: its clients decode with ZXing instead
// (the members the app calls: getClient(options)).
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new ZxingBarcodeScanner(options);
    }
}
