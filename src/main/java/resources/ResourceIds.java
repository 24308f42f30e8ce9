package resources;

/**
 * The view ids that the code reads as ResourceIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int area_field = id.branero.mila.R.id.area_field;
    public static final int clear_field = id.branero.mila.R.id.clear_field;
    public static final int counter_field = id.branero.mila.R.id.counter_field;
    public static final int date_field = id.branero.mila.R.id.date_field;
    public static final int edit_field = id.branero.mila.R.id.edit_field;
    public static final int error_field = id.branero.mila.R.id.error_field;
    public static final int icon_field = id.branero.mila.R.id.icon_field;
    public static final int label_field = id.branero.mila.R.id.label_field;
    public static final int label_heading_subtitle_view = id.branero.mila.R.id.label_heading_subtitle_view;
    public static final int label_title_description_view = id.branero.mila.R.id.label_title_description_view;
    public static final int leading_view = id.branero.mila.R.id.leading_view;
    public static final int prefix_field = id.branero.mila.R.id.prefix_field;
    public static final int scanner_field = id.branero.mila.R.id.scanner_field;
    public static final int suffix_field = id.branero.mila.R.id.suffix_field;
    public static final int trailing_view = id.branero.mila.R.id.trailing_view;
}
