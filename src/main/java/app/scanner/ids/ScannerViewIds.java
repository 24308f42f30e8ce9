/*
 * Three named int constants in alphabetical order, whose values rise in that same order.
 */
package app.scanner.ids;

public final class ScannerViewIds {
    public static final int view_masking_scanner = 0x7206001b;
    public static final int view_template_scanner = 0x72060025;
    public static final int view_toolbar_scanner = 0x72060028;
}
