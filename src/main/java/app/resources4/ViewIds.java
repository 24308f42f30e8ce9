/*
 * Holds twenty int constants, each read from the id.branero.mila.R.id field of the same name when
 * the class is initialised. Callers reach these view ids through this class instead of through R.
 */
package app.resources4;

/**
 * The view ids that the code reads as ViewIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class ViewIds {
    /**
     * The only constructor is private, so no instance can be made and only the static fields are
     * used.
     */
    private ViewIds() {
    }

    /**
     * These are plain ints, so nothing ties one to a layout. findViewById returns null when the id
     * is not in the searched view tree.
     */
    public static final int action_confirm = id.branero.mila.R.id.action_confirm;
    public static final int address = id.branero.mila.R.id.address;
    public static final int address_bar_group = id.branero.mila.R.id.address_bar_group;
    public static final int address_detail = id.branero.mila.R.id.address_detail;
    /**
     * This is the same R field as close_sheet in CaptureIds, ChecksheetIds and FeatureManager, so
     * all four hold one value.
     */
    public static final int close_sheet = id.branero.mila.R.id.close_sheet;
    public static final int collection_location = id.branero.mila.R.id.collection_location;
    public static final int icon_address = id.branero.mila.R.id.icon_address;
    public static final int icon_refresh = id.branero.mila.R.id.icon_refresh;
    public static final int layout_address_bar = id.branero.mila.R.id.layout_address_bar;
    public static final int map_group = id.branero.mila.R.id.map_group;
    public static final int map_location = id.branero.mila.R.id.map_location;
    public static final int my_location = id.branero.mila.R.id.my_location;
    public static final int open_map = id.branero.mila.R.id.open_map;
    public static final int permission_rationale = id.branero.mila.R.id.permission_rationale;
    public static final int pin_location = id.branero.mila.R.id.pin_location;
    public static final int search_location = id.branero.mila.R.id.search_location;
    public static final int shimmer_layout = id.branero.mila.R.id.shimmer_layout;
    /**
     * This matches title_sheet in ChecksheetIds and FeatureManager. commonresources also has a
     * class named ViewIds, so a file that uses both must qualify one of them.
     */
    public static final int title_sheet = id.branero.mila.R.id.title_sheet;
    public static final int view_template_search_location = id.branero.mila.R.id.view_template_search_location;
    public static final int widget_appbar = id.branero.mila.R.id.widget_appbar;
}
