package widgetresources;

/**
 * The layouts that the code reads as LayoutResources.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int item_components_stepper = id.branero.mila.R.layout.item_components_stepper;
    public static final int view_component_radio_button = id.branero.mila.R.layout.view_component_radio_button;
    public static final int view_components_calculator_keyboard = id.branero.mila.R.layout.view_components_calculator_keyboard;
    public static final int view_components_content_heading_subtitle_with_leading_trailing = id.branero.mila.R.layout.view_components_content_heading_subtitle_with_leading_trailing;
}
