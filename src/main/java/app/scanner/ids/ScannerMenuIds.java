/*
 * Holds a single int constant, menu_template_scanner, set to a fixed literal.
 */
package app.scanner.ids;

public final class ScannerMenuIds {
    public static final int menu_template_scanner = 0x72070002;
}
