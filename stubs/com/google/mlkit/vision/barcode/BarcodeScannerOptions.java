// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScannerOptions (see BarcodeScanning): the formats to
// look for (Barcode.FORMAT_* bits; 0 = all formats).
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
    final int formats;

    BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    public static class Builder {
        private int formats;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = format;
            for (int f : moreFormats) formats |= f;
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
