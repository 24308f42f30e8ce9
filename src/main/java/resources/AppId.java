package resources;

/**
 * The view ids that the code reads as AppId.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class AppId {
    private AppId() {
    }

    public static final int desc_item = id.branero.mila.R.id.desc_item;
    public static final int divider_item_list = id.branero.mila.R.id.divider_item_list;
    public static final int icon_item = id.branero.mila.R.id.icon_item;
    public static final int title_item = id.branero.mila.R.id.title_item;
}
