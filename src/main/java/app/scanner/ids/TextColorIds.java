/*
 * Holds one int constant, text_color, fixed at compile time.
 */
package app.scanner.ids;

public final class TextColorIds {
    public static final int text_color = 0x72020003;
}
