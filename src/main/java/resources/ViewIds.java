/*
 * Integer ids for views inside layouts, one public field per view name. The first group copies ids
 * from another package's R.id class. The rest are fixed numbers, either set in place from literals
 * or declared blank and assigned in the static block during class initialization. The
 * literal-initialized fields are compile-time constants, while the blank ones are read from this
 * class at run time.
 */
package resources;

/**
 * R.id id's
 */

public final class ViewIds {
    /**
     * Each field in this group takes the value of the same-named field in another package's R.id
     * class, so these ids are not fixed here and follow whatever that class defines.
     */
    public static final int action_coachmark = id.branero.mila.R.id.action_coachmark;
    public static final int area_field = id.branero.mila.R.id.area_field;
    public static final int arrow_coachmark = id.branero.mila.R.id.arrow_coachmark;
    public static final int button_icon_right = id.branero.mila.R.id.button_icon_right;
    public static final int clear_field = id.branero.mila.R.id.clear_field;
    public static final int coachmark_info = id.branero.mila.R.id.coachmark_info;
    public static final int counter_field = id.branero.mila.R.id.counter_field;
    public static final int description_confirmation = id.branero.mila.R.id.description_confirmation;
    public static final int edit_field = id.branero.mila.R.id.edit_field;
    public static final int edit_value = id.branero.mila.R.id.edit_value;
    public static final int error_field = id.branero.mila.R.id.error_field;
    public static final int handle_confirmation = id.branero.mila.R.id.handle_confirmation;
    /**
     * icon comes from R.id.icon and is a different id from icon_image_view further down, which has
     * its own literal value.
     */
    public static final int icon = id.branero.mila.R.id.icon;
    public static final int icon_coachmark = id.branero.mila.R.id.icon_coachmark;
    public static final int icon_field = id.branero.mila.R.id.icon_field;
    public static final int icon_left = id.branero.mila.R.id.icon_left;
    public static final int image_confirmation = id.branero.mila.R.id.image_confirmation;
    public static final int image_logo = id.branero.mila.R.id.image_logo;
    public static final int indicator_page = id.branero.mila.R.id.indicator_page;
    public static final int label_field = id.branero.mila.R.id.label_field;
    public static final int label_info = id.branero.mila.R.id.label_info;
    public static final int label_title = id.branero.mila.R.id.label_title;
    public static final int layout_edit_text = id.branero.mila.R.id.layout_edit_text;
    public static final int message_coachmark = id.branero.mila.R.id.message_coachmark;
    public static final int prefix_field = id.branero.mila.R.id.prefix_field;
    public static final int primary_action_confirmation = id.branero.mila.R.id.primary_action_confirmation;
    public static final int secondary_action_confirmation = id.branero.mila.R.id.secondary_action_confirmation;
    public static final int spotlightCaution = id.branero.mila.R.id.spotlightCaution;
    public static final int text_error = id.branero.mila.R.id.text_error;
    public static final int text_helper = id.branero.mila.R.id.text_helper;
    public static final int text_label = id.branero.mila.R.id.text_label;
    public static final int title_coachmark = id.branero.mila.R.id.title_coachmark;
    public static final int title_confirmation = id.branero.mila.R.id.title_confirmation;
    public static final int toogle_password = id.branero.mila.R.id.toogle_password;

    /**
     * From here on the values are literal numbers. Fields set in place like this one are
     * compile-time constants, so other classes inline them and can use them as switch case labels.
     */
    public static final int CropOverlayView = 1912930304;
    public static final int CropProgressBar = 1912930305;
    public static final int ImageView_image = 1912930306;
    public static final int action_button = 1912930307;
    public static final int action_image_view = 1912930308;
    public static final int action_primary_sheet = 1912930311;
    public static final int action_secondary_sheet = 1912930313;
    public static final int agreement_check_box = 1912930316;
    /**
     * This is a blank final with no initializer, and the static block at the end assigns it. It is
     * therefore not a constant expression: it cannot be a switch case label and is read from this
     * class at run time.
     */
    public static final int amount_input_text;
    public static final int button_action;
    public static final int camera_countdown_view = 1912930325;
    public static final int camera_preview = 1912930326;
    public static final int capture_camera = 1912930327;
    public static final int capture_toolbar = 1912930328;
    public static final int center = 1912930329;
    public static final int centerCrop = 1912930330;
    public static final int centerInside = 1912930331;
    public static final int city_menu;
    public static final int close_sheet = 1912930335;
    public static final int confirmation_app_toolbar = 1912930337;
    public static final int confirmation_container = 1912930338;
    public static final int cropImageView = 1912930340;
    public static final int crop_image_menu_crop = 1912930341;
    public static final int date_picker_input;
    public static final int description_text_view = 1912930344;
    public static final int detail_info = 1912930345;
    public static final int district_menu;
    public static final int divider = 1912930347;
    public static final int dropdown_menu;
    public static final int dynamic_area = 1912930349;
    public static final int dynamic_form_toolbar = 1912930350;
    public static final int dynamic_form_view;
    public static final int dynamic_list_page = 1912930352;
    public static final int face_detection_overlay = 1912930354;
    public static final int facing_camera = 1912930355;
    public static final int field_id_input_text;
    public static final int fitCenter = 1912930359;
    public static final int flash_camera = 1912930360;
    public static final int free_input_text;
    public static final int guideline = 1912930362;
    public static final int guideline_button = 1912930363;
    public static final int handle_input;
    /**
     * ic_flip_24 and the ic_ fields after it reuse names from DrawableIds and StringIds but hold
     * different numbers. Code that looks up a view must use the ViewIds field, not the drawable or
     * string one.
     */
    public static final int ic_flip_24 = 1912930366;
    public static final int ic_flip_24_horizontally = 1912930367;
    public static final int ic_flip_24_vertically = 1912930368;
    public static final int ic_rotate_left_24 = 1912930369;
    public static final int ic_rotate_right_24 = 1912930370;
    public static final int icon_image_view = 1912930372;
    public static final int image_dash_divider = 1912930373;
    public static final int info_box;
    public static final int input_multi_line;
    public static final int list_form = 1912930382;
    public static final int masking_bottom = 1912930383;
    public static final int masking_guide = 1912930384;
    public static final int masking_layout = 1912930385;
    public static final int masking_top = 1912930386;
    public static final int menu_facing = 1912930387;
    public static final int menu_info = 1912930388;
    public static final int menu_upload = 1912930389;
    public static final int name_text_view = 1912930390;
    /**
     * off and on are literal constants with different values, so both can appear as case labels in
     * the same switch statement.
     */
    public static final int off = 1912930393;
    public static final int on = 1912930394;
    public static final int onTouch = 1912930395;
    public static final int open_detail_action = 1912930396;
    public static final int open_gallery = 1912930397;
    public static final int oval = 1912930398;
    public static final int phone_number_input;
    public static final int preview_sheet = 1912930400;
    public static final int province_menu;
    public static final int radio_group_template;
    /**
     * rectangle, rectangleHorizontalOnly and rectangleVerticalOnly hold three different values, so
     * an id compared against them matches at most one.
     */
    public static final int rectangle = 1912930403;
    public static final int rectangleHorizontalOnly = 1912930404;
    public static final int rectangleVerticalOnly = 1912930405;
    public static final int recycler_view = 1912930406;
    public static final int scanner_flash = 1912930409;
    public static final int scanner_overlay = 1912930410;
    public static final int scanner_preview = 1912930411;
    public static final int scanner_toolbar = 1912930412;
    public static final int sub_district_menu;
    public static final int sub_title_text_view;
    public static final int success_status = 1912930416;
    public static final int switch_camera = 1912930417;
    public static final int title_page = 1912930423;
    public static final int toolbar = 1912930424;
    /**
     * This is the last blank final; like the others above, it gets its value only when the static
     * block runs.
     */
    public static final int upload_image;

    static {
        // Runs once during class initialization and assigns each blank final declared above
        // exactly once; removing a line leaves a field unassigned, and the class fails to compile.
        // The values set here fall between the literal ones above without repeating any of them,
        // so every fixed number in the class is distinct.
        amount_input_text = 1912930317;
        button_action = 1912930322;
        city_menu = 1912930333;
        date_picker_input = 1912930342;
        district_menu = 1912930346;
        dropdown_menu = 1912930348;
        dynamic_form_view = 1912930351;
        field_id_input_text = 1912930356;
        free_input_text = 1912930361;
        handle_input = 1912930365;
        info_box = 1912930375;
        input_multi_line = 1912930379;
        phone_number_input = 1912930399;
        province_menu = 1912930401;
        radio_group_template = 1912930402;
        sub_district_menu = 1912930414;
        sub_title_text_view = 1912930415;
        upload_image = 1912930427;
    }
}
