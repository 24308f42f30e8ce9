package templateinfo;

/**
 * The layouts that the code reads as SheetLayouts.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class SheetLayouts {
    private SheetLayouts() {
    }

    public static final int view_template_info_sheet = id.branero.mila.R.layout.view_template_info_sheet;
}
