package app.sheet;

/**
 * The layouts that the code reads as BlockingLayouts.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class BlockingLayouts {
    private BlockingLayouts() {
    }

    public static final int view_template_general_blocking = id.branero.mila.R.layout.view_template_general_blocking;
}
