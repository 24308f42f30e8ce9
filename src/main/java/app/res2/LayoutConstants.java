/*
 * Maps layout names to the app's generated layout resource ids, so callers can pass them to
 * LayoutInflater or setContentView without naming the R class directly. Every field is a static
 * int copied from the R entry of the same name. The class holds no state and has no methods, so
 * there is no call order to keep. Each field and its layout file share one name: renaming or
 * removing the XML file breaks compilation here first, and renaming a field breaks every caller
 * that reads it.
 */
package app.res2;

/**
 * The layouts that the code reads as LayoutConstants.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class LayoutConstants {
    /**
     * Private and empty, so this final class with only static fields is never instantiated;
     * callers read the constants through the class name.
     */
    private LayoutConstants() {
    }

    /**
     * The two item_component_ ids come first. Each value is a layout id, so it is valid only as a
     * layout argument, for example LayoutInflater.inflate(LayoutConstants.item_component_wallet,
     * parent, false), and not as a view id or string id, even though all of them are plain ints.
     */
    public static final int item_component_pay_later = id.branero.mila.R.layout.item_component_pay_later;
    public static final int item_component_wallet = id.branero.mila.R.layout.item_component_wallet;
    /**
     * From here to the end every field is a view_template_ layout, kept in alphabetical order by
     * name, which puts each new entry beside its neighbours and makes a duplicate easy to spot.
     */
    public static final int view_template_action_copy = id.branero.mila.R.layout.view_template_action_copy;
    public static final int view_template_barcode = id.branero.mila.R.layout.view_template_barcode;
    public static final int view_template_custom_action = id.branero.mila.R.layout.view_template_custom_action;
    public static final int view_template_custom_icon_action = id.branero.mila.R.layout.view_template_custom_icon_action;
    public static final int view_template_custom_image_action = id.branero.mila.R.layout.view_template_custom_image_action;
    public static final int view_template_custom_info = id.branero.mila.R.layout.view_template_custom_info;
    public static final int view_template_custom_label_image = id.branero.mila.R.layout.view_template_custom_label_image;
    public static final int view_template_divider = id.branero.mila.R.layout.view_template_divider;
    public static final int view_template_expand_action = id.branero.mila.R.layout.view_template_expand_action;
    public static final int view_template_expand_header = id.branero.mila.R.layout.view_template_expand_header;
    public static final int view_template_form_container = id.branero.mila.R.layout.view_template_form_container;
    public static final int view_template_header = id.branero.mila.R.layout.view_template_header;
    public static final int view_template_header_key_image = id.branero.mila.R.layout.view_template_header_key_image;
    public static final int view_template_highlight = id.branero.mila.R.layout.view_template_highlight;
    public static final int view_template_image_action = id.branero.mila.R.layout.view_template_image_action;
    public static final int view_template_image_with_toggle = id.branero.mila.R.layout.view_template_image_with_toggle;
    public static final int view_template_info_box = id.branero.mila.R.layout.view_template_info_box;
    public static final int view_template_info_box3 = id.branero.mila.R.layout.view_template_info_box3;
    public static final int view_template_item = id.branero.mila.R.layout.view_template_item;
    public static final int view_template_item_custom = id.branero.mila.R.layout.view_template_item_custom;
    public static final int view_template_item_fixed_key = id.branero.mila.R.layout.view_template_item_fixed_key;
    public static final int view_template_item_value_hightlight = id.branero.mila.R.layout.view_template_item_value_hightlight;
    public static final int view_template_keypair_footer = id.branero.mila.R.layout.view_template_keypair_footer;
    public static final int view_template_keypair_spacer = id.branero.mila.R.layout.view_template_keypair_spacer;
    public static final int view_template_keypair_title_value_image = id.branero.mila.R.layout.view_template_keypair_title_value_image;
    public static final int view_template_payment_method = id.branero.mila.R.layout.view_template_payment_method;
    public static final int view_template_payment_method_selection = id.branero.mila.R.layout.view_template_payment_method_selection;
    public static final int view_template_payment_source = id.branero.mila.R.layout.view_template_payment_source;
    public static final int view_template_print_pdf = id.branero.mila.R.layout.view_template_print_pdf;
    public static final int view_template_reference = id.branero.mila.R.layout.view_template_reference;
    public static final int view_template_separator = id.branero.mila.R.layout.view_template_separator;
    public static final int view_template_separator_full = id.branero.mila.R.layout.view_template_separator_full;
    public static final int view_template_separator_total = id.branero.mila.R.layout.view_template_separator_total;
    public static final int view_template_shimmer_keypair = id.branero.mila.R.layout.view_template_shimmer_keypair;
    public static final int view_template_status = id.branero.mila.R.layout.view_template_status;
    /**
     * This is the last entry. A new layout that callers need goes in name order among these,
     * copied from the R field of the same name, because nothing here derives or checks the ids.
     */
    public static final int view_template_voucher = id.branero.mila.R.layout.view_template_voucher;
}
