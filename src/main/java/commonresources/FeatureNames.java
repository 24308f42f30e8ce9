package commonresources;

/**
 * The layouts that the code reads as FeatureNames.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class FeatureNames {
    private FeatureNames() {
    }

    public static final int address_item = id.branero.mila.R.layout.address_item;
    public static final int balance_item = id.branero.mila.R.layout.balance_item;
    public static final int dialog_info = id.branero.mila.R.layout.dialog_info;
    public static final int dialog_loading = id.branero.mila.R.layout.dialog_loading;
    public static final int item_empty_state = id.branero.mila.R.layout.item_empty_state;
    public static final int item_view_field_free = id.branero.mila.R.layout.item_view_field_free;
    public static final int title_address_item = id.branero.mila.R.layout.title_address_item;
}
