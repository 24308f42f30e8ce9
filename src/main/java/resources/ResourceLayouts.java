package resources;

/**
 * The layouts that the code reads as ResourceLayouts.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class ResourceLayouts {
    private ResourceLayouts() {
    }

    public static final int view_components_content_icon_heading_subtitle_with_action = id.branero.mila.R.layout.view_components_content_icon_heading_subtitle_with_action;
    public static final int view_components_content_icon_title_description_with_action = id.branero.mila.R.layout.view_components_content_icon_title_description_with_action;
    public static final int view_components_content_title_description_with_leading_trailing = id.branero.mila.R.layout.view_components_content_title_description_with_leading_trailing;
    public static final int view_components_edit_text = id.branero.mila.R.layout.view_components_edit_text;
    public static final int view_components_field_amount = id.branero.mila.R.layout.view_components_field_amount;
    public static final int view_components_field_date = id.branero.mila.R.layout.view_components_field_date;
    public static final int view_components_field_free = id.branero.mila.R.layout.view_components_field_free;
    public static final int view_components_field_id = id.branero.mila.R.layout.view_components_field_id;
}
