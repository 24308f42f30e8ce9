package app.resources4;

/**
 * The layouts that the code reads as LayoutIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int view_template_location = id.branero.mila.R.layout.view_template_location;
}
