/*
 * Gives the view ids that callers look up with findViewById, each copied from the app's R id entry
 * of the same name, so the layouts that declare those views and the code that reads them agree on
 * one int. The class keeps no state and runs no code beyond loading these constants.
 */
package app.res2;

/**
 * The view ids that the code reads as ViewIdConstants.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class ViewIdConstants {
    /**
     * Private, and the class is final, so no instance or subclass exists; every member is static.
     */
    private ViewIdConstants() {
    }

    /**
     * Fields run in alphabetical order. An id here finds a view only when the inflated layout
     * declares that id; otherwise findViewById returns null.
     */
    public static final int barcode_bar = id.branero.mila.R.id.barcode_bar;
    public static final int chevron_item = id.branero.mila.R.id.chevron_item;
    public static final int container_item = id.branero.mila.R.id.container_item;
    public static final int container_partner = id.branero.mila.R.id.container_partner;
    public static final int content_voucher = id.branero.mila.R.id.content_voucher;
    public static final int desc_item = id.branero.mila.R.id.desc_item;
    public static final int error_label = id.branero.mila.R.id.error_label;
    public static final int form_action = id.branero.mila.R.id.form_action;
    public static final int form_additional_value = id.branero.mila.R.id.form_additional_value;
    public static final int form_guideline = id.branero.mila.R.id.form_guideline;
    public static final int form_icon = id.branero.mila.R.id.form_icon;
    public static final int form_items = id.branero.mila.R.id.form_items;
    public static final int form_key = id.branero.mila.R.id.form_key;
    public static final int form_value = id.branero.mila.R.id.form_value;
    public static final int icon = id.branero.mila.R.id.icon;
    public static final int icon_voucher = id.branero.mila.R.id.icon_voucher;
    public static final int image_action = id.branero.mila.R.id.image_action;
    public static final int image_item = id.branero.mila.R.id.image_item;
    public static final int partner_label = id.branero.mila.R.id.partner_label;
    public static final int partner_logo = id.branero.mila.R.id.partner_logo;
    public static final int primary_switch = id.branero.mila.R.id.primary_switch;
    public static final int radio_item = id.branero.mila.R.id.radio_item;
    public static final int rv_cell_payment_method = id.branero.mila.R.id.rv_cell_payment_method;
    public static final int title_item = id.branero.mila.R.id.title_item;
    /**
     * A view id is a different resource type from a layout id, so these go to findViewById and
     * never to an inflater.
     */
    public static final int vertical_line_view = id.branero.mila.R.id.vertical_line_view;
}
