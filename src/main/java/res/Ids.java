package res;

/**
 * The view ids that the code reads as Ids.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class Ids {
    private Ids() {
    }

    public static final int chevron_item = id.branero.mila.R.id.chevron_item;
    public static final int desc_item = id.branero.mila.R.id.desc_item;
    public static final int divider_item_list = id.branero.mila.R.id.divider_item_list;
    public static final int image_item = id.branero.mila.R.id.image_item;
    public static final int title_item = id.branero.mila.R.id.title_item;
}
