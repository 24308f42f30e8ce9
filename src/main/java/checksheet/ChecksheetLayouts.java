package checksheet;

/**
 * The layouts that the code reads as ChecksheetLayouts.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class ChecksheetLayouts {
    private ChecksheetLayouts() {
    }

    public static final int view_template_collection = id.branero.mila.R.layout.view_template_collection;
}
