/*
 * Gives the item-row and menu layouts short constant names for the rest of the code, and holds
 * nothing but static final ints with no logic. Each value is read straight from the generated R
 * class, so renaming or deleting a layout file stops this class from compiling. A new entry must
 * use one name on both sides of its assignment, so that looking a layout up by its R name here
 * stays true.
 */
package res;

/**
 * The layouts that the code reads as Layouts.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class Layouts {
    /**
     * Private and never called, so the class serves only as a namespace whose constants are read
     * statically.
     */
    private Layouts() {
    }

    /**
     * Only the toggle and value_icon_chevron variants of the icon_heading_subtitle rows are kept
     * here; resources.AppLayout holds the rest of that family.
     */
    public static final int item_template_cell_icon_heading_subtitle_with_toggle = id.branero.mila.R.layout.item_template_cell_icon_heading_subtitle_with_toggle;
    public static final int item_template_cell_icon_heading_subtitle_with_value_icon_chevron = id.branero.mila.R.layout.item_template_cell_icon_heading_subtitle_with_value_icon_chevron;
    /**
     * All eight icon_title_description variants sit together from here on, from accordion to
     * value_icon_chevron, in alphabetical order of name.
     */
    public static final int item_template_cell_icon_title_description_with_accordion = id.branero.mila.R.layout.item_template_cell_icon_title_description_with_accordion;
    public static final int item_template_cell_icon_title_description_with_action_label = id.branero.mila.R.layout.item_template_cell_icon_title_description_with_action_label;
    public static final int item_template_cell_icon_title_description_with_chevron = id.branero.mila.R.layout.item_template_cell_icon_title_description_with_chevron;
    public static final int item_template_cell_icon_title_description_with_link_button = id.branero.mila.R.layout.item_template_cell_icon_title_description_with_link_button;
    public static final int item_template_cell_icon_title_description_with_multiple_selection = id.branero.mila.R.layout.item_template_cell_icon_title_description_with_multiple_selection;
    public static final int item_template_cell_icon_title_description_with_single_selection = id.branero.mila.R.layout.item_template_cell_icon_title_description_with_single_selection;
    public static final int item_template_cell_icon_title_description_with_toggle = id.branero.mila.R.layout.item_template_cell_icon_title_description_with_toggle;
    public static final int item_template_cell_icon_title_description_with_value_icon_chevron = id.branero.mila.R.layout.item_template_cell_icon_title_description_with_value_icon_chevron;
    public static final int item_template_cell_image = id.branero.mila.R.layout.item_template_cell_image;
    public static final int item_template_cell_status_icon_heading_subtitle_with_chevron = id.branero.mila.R.layout.item_template_cell_status_icon_heading_subtitle_with_chevron;
    public static final int item_template_cell_status_icon_title_description_with_chevron = id.branero.mila.R.layout.item_template_cell_status_icon_title_description_with_chevron;
    public static final int item_template_menu_default = id.branero.mila.R.layout.item_template_menu_default;
}
