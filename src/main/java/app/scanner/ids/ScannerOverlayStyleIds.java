/*
 * Pairs a one-element int array with the int 0, which is that element's index.
 */
package app.scanner.ids;

public final class ScannerOverlayStyleIds {
    public static final int[] ScannerOverlay = {
        0x72010021
    };
    public static final int ScannerOverlay_label = 0;
}
