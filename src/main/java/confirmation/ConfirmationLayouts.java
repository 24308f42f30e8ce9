package confirmation;

/**
 * The layouts that the code reads as ConfirmationLayouts.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class ConfirmationLayouts {
    private ConfirmationLayouts() {
    }

    public static final int view_template_confirmation = id.branero.mila.R.layout.view_template_confirmation;
    public static final int view_template_validation = id.branero.mila.R.layout.view_template_validation;
}
