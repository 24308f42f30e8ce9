/*
 * Named int constants listed alphabetically, their values rising in that same order but with gaps,
 * all sharing the upper 16 bits 0x7205, and no two of them equal.
 */
package app.scanner.ids;

public final class ScannerControlIds {
    /**
     * Each value is fixed at compile time, so a changed number reaches classes that use these
     * names only after they are recompiled.
     */
    public static final int center = 0x72050019;
    public static final int close_sheet = 0x7205001f;
    public static final int dropdown_menu = 0x7205002c;
    public static final int fitCenter = 0x72050037;
    public static final int guideline = 0x7205003a;
    public static final int masking_bottom = 0x7205004f;
    public static final int masking_guide = 0x72050050;
    public static final int masking_top = 0x72050052;
    public static final int menu_facing = 0x72050053;
    public static final int menu_upload = 0x72050055;
    public static final int off = 0x72050059;
    public static final int on = 0x7205005a;
    public static final int open_gallery = 0x7205005d;
    public static final int rectangle = 0x72050063;
    public static final int scanner_flash = 0x72050069;
    public static final int scanner_overlay = 0x7205006a;
    public static final int scanner_preview = 0x7205006b;
    public static final int scanner_toolbar = 0x7205006c;
    public static final int switch_camera = 0x72050071;
    public static final int title_page = 0x72050077;
}
