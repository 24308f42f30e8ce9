package confirmation;

/**
 * The view ids that the code reads as ConfirmationIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class ConfirmationIds {
    private ConfirmationIds() {
    }

    public static final int description_confirmation = id.branero.mila.R.id.description_confirmation;
    public static final int description_validation = id.branero.mila.R.id.description_validation;
    public static final int handle_confirmation = id.branero.mila.R.id.handle_confirmation;
    public static final int handle_validation = id.branero.mila.R.id.handle_validation;
    public static final int image_confirmation = id.branero.mila.R.id.image_confirmation;
    public static final int image_validation = id.branero.mila.R.id.image_validation;
    public static final int primary_action_confirmation = id.branero.mila.R.id.primary_action_confirmation;
    public static final int primary_action_validation = id.branero.mila.R.id.primary_action_validation;
    public static final int secondary_action_confirmation = id.branero.mila.R.id.secondary_action_confirmation;
    public static final int secondary_action_validation = id.branero.mila.R.id.secondary_action_validation;
    public static final int title_confirmation = id.branero.mila.R.id.title_confirmation;
    public static final int title_validation = id.branero.mila.R.id.title_validation;
}
