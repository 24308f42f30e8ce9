package visionresources;

/**
 * The view ids that the code reads as ViewIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int preview_barcode = id.branero.mila.R.id.preview_barcode;
    public static final int view_finder = id.branero.mila.R.id.view_finder;
}
