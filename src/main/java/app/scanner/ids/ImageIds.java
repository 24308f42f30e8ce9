/*
 * Holds one int constant whose literal value is inlined into any class that reads it.
 */
package app.scanner.ids;

public final class ImageIds {
    public static final int img_large_scan_qr = 0x72040011;
}
