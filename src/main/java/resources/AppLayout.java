/*
 * Holds layout ids for the generic cells (custom, default, divider line, plain icon) and for most
 * of the icon_heading_subtitle rows, as static final ints. A renamed layout file has to be renamed
 * here as well, or the class no longer compiles.
 */
package resources;

/**
 * The layouts that the code reads as AppLayout.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class AppLayout {
    /**
     * The only constructor is private, so no instance exists and callers read the fields
     * statically.
     */
    private AppLayout() {
    }

    public static final int item_template_cell_custom_heading_subtitle = id.branero.mila.R.layout.item_template_cell_custom_heading_subtitle;
    public static final int item_template_cell_custom_title_description = id.branero.mila.R.layout.item_template_cell_custom_title_description;
    public static final int item_template_cell_default = id.branero.mila.R.layout.item_template_cell_default;
    public static final int item_template_cell_divider_line = id.branero.mila.R.layout.item_template_cell_divider_line;
    public static final int item_template_cell_icon = id.branero.mila.R.layout.item_template_cell_icon;
    /**
     * Six icon_heading_subtitle variants follow; the toggle and value_icon_chevron ones live in
     * res.Layouts, so a caller has to import whichever class holds the name it uses.
     */
    public static final int item_template_cell_icon_heading_subtitle_with_accordion = id.branero.mila.R.layout.item_template_cell_icon_heading_subtitle_with_accordion;
    public static final int item_template_cell_icon_heading_subtitle_with_action_label = id.branero.mila.R.layout.item_template_cell_icon_heading_subtitle_with_action_label;
    public static final int item_template_cell_icon_heading_subtitle_with_chevron = id.branero.mila.R.layout.item_template_cell_icon_heading_subtitle_with_chevron;
    public static final int item_template_cell_icon_heading_subtitle_with_link_button = id.branero.mila.R.layout.item_template_cell_icon_heading_subtitle_with_link_button;
    public static final int item_template_cell_icon_heading_subtitle_with_multiple_selection = id.branero.mila.R.layout.item_template_cell_icon_heading_subtitle_with_multiple_selection;
    public static final int item_template_cell_icon_heading_subtitle_with_single_selection = id.branero.mila.R.layout.item_template_cell_icon_heading_subtitle_with_single_selection;
}
