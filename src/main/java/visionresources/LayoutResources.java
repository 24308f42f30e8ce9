package visionresources;

/**
 * The layouts that the code reads as LayoutResources.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int view_components_preview_barcode = id.branero.mila.R.layout.view_components_preview_barcode;
    public static final int view_components_preview_capture = id.branero.mila.R.layout.view_components_preview_capture;
}
