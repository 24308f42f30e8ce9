package snackbar;

/**
 * The view ids that the code reads as SnackbarIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class SnackbarIds {
    private SnackbarIds() {
    }

    public static final int action_snackbar = id.branero.mila.R.id.action_snackbar;
    public static final int icon_snackbar = id.branero.mila.R.id.icon_snackbar;
    public static final int message_snackbar = id.branero.mila.R.id.message_snackbar;
    public static final int separator_snackbar = id.branero.mila.R.id.separator_snackbar;
}
