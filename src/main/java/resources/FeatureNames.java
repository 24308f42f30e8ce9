package resources;

/**
 * The layouts that the code reads as FeatureNames.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class FeatureNames {
    private FeatureNames() {
    }

    public static final int mila_input_text = id.branero.mila.R.layout.mila_input_text;
    public static final int mila_input_text_password = id.branero.mila.R.layout.mila_input_text_password;
    public static final int mila_view_component_field_amount = id.branero.mila.R.layout.mila_view_component_field_amount;
    public static final int mila_view_template_coachmark = id.branero.mila.R.layout.mila_view_template_coachmark;
    public static final int option_item = id.branero.mila.R.layout.option_item;
    public static final int spotlight_item = id.branero.mila.R.layout.spotlight_item;
    public static final int temp_view_template_confirmation = id.branero.mila.R.layout.temp_view_template_confirmation;
}
