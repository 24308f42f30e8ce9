/*
 * Integer ids for layout resources. Six ids are copied from another package's R.layout class and
 * the rest are fixed numbers. Some of the fixed numbers are set in their field initializer; others
 * are declared blank and set in the static block, which runs once when the class is initialized.
 */
package resources;

/**
 * R.layout id's
 */

public final class LayoutIds {
    /**
     * Takes the value of the R.layout field with the same name in another package, so this id
     * follows that class instead of a number written here.
     */
    public static final int view_components_keyboard = id.branero.mila.R.layout.view_components_keyboard;
    public static final int view_components_label_heading_subtitle = id.branero.mila.R.layout.view_components_label_heading_subtitle;
    public static final int view_components_label_title_description = id.branero.mila.R.layout.view_components_label_title_description;
    public static final int view_components_notice = id.branero.mila.R.layout.view_components_notice;
    public static final int view_components_toolbar = id.branero.mila.R.layout.view_components_toolbar;
    public static final int view_components_trailing_value_icon_chevron = id.branero.mila.R.layout.view_components_trailing_value_icon_chevron;
    /**
     * This field is set in place from a literal, so it is a compile-time constant and classes that
     * use it inline the number when compiled.
     */
    public static final int crop_image_activity = 1912995841;
    public static final int crop_image_view = 1912995842;
    public static final int fragment_detail_page = 1912995843;
    public static final int fragment_list_page = 1912995846;
    /**
     * This is a blank final with no initializer, so the static block below must assign it exactly
     * once. Because it is not a constant expression, it is read at run time and cannot be used as
     * a switch case label.
     */
    public static final int view_amount;
    public static final int view_button;
    public static final int view_data = 1912995853;
    public static final int view_date_picker;
    public static final int view_divider;
    public static final int view_field_id;
    public static final int view_info_box;
    public static final int view_input_multi_line;
    public static final int view_input_phone_number;
    public static final int view_input_radio_button;
    public static final int view_input_regional;
    public static final int view_input_selection;
    public static final int view_input_sheet;
    public static final int view_input_text;
    public static final int view_list_page = 1912995865;
    public static final int view_masking_capture_layout = 1912995866;
    public static final int view_masking_scanner = 1912995867;
    public static final int view_sub_title;
    public static final int view_template_capture = 1912995869;
    public static final int view_template_confirmation_container = 1912995870;
    public static final int view_template_crop_image = 1912995871;
    public static final int view_template_dynamic_form_container;
    public static final int view_template_face_detection = 1912995873;
    public static final int view_template_preview = 1912995876;
    public static final int view_template_scanner = 1912995877;
    public static final int view_toolbar_capture = 1912995878;
    public static final int view_toolbar_dynamic_form = 1912995879;
    public static final int view_toolbar_scanner = 1912995880;
    public static final int view_upload;

    static {
        // These assignments run once during class initialization, before another class can read
        // the fields through LayoutIds. Dropping one leaves a blank final unassigned, and the
        // compiler rejects that.
        view_amount = 1912995851;
        view_button = 1912995852;
        view_date_picker = 1912995854;
        view_divider = 1912995855;
        view_field_id = 1912995856;
        view_info_box = 1912995857;
        view_input_multi_line = 1912995858;
        view_input_phone_number = 1912995859;
        view_input_radio_button = 1912995860;
        view_input_regional = 1912995861;
        view_input_selection = 1912995862;
        view_input_sheet = 1912995863;
        view_input_text = 1912995864;
        view_sub_title = 1912995868;
        view_template_dynamic_form_container = 1912995872;
        view_upload = 1912995881;
    }
}
