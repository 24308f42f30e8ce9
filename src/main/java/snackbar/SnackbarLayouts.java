package snackbar;

/**
 * The layouts that the code reads as SnackbarLayouts.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class SnackbarLayouts {
    private SnackbarLayouts() {
    }

    public static final int view_template_snackbar = id.branero.mila.R.layout.view_template_snackbar;
    public static final int view_template_snackbar_action = id.branero.mila.R.layout.view_template_snackbar_action;
}
