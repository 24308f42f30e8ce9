/*
 * Integer ids for string resources, one public field per string name. Most fields are literal
 * constants, and the blank-final ones get their values in the static block when the class is
 * initialized. Some field names also appear in other id classes with different values, so the
 * class named decides which resource is meant.
 */
package resources;

/**
 * R.string id's
 */

public final class StringIds {
    public static final int crop_image_activity_no_permissions = 1913323523;
    public static final int crop_image_activity_title = 1913323524;
    public static final int crop_image_menu_crop = 1913323525;
    public static final int cu_captureimage_appbar_title = 1913323526;
    public static final int cu_captureimage_description = 1913323527;
    public static final int cu_captureimage_portrait_blink_your_eyes = 1913323528;
    public static final int cu_captureimage_portrait_counter = 1913323529;
    public static final int cu_captureimage_portrait_subtitle = 1913323530;
    public static final int cu_dynamic_label_agreement = 1913323531;
    /**
     * This field is declared without a value, so it is not a compile-time constant. The static
     * block assigns it, and other classes read its current value instead of inlining it.
     */
    public static final int cu_dynamic_label_camera_permission;
    public static final int cu_dynamic_label_cancel;
    public static final int cu_dynamic_label_contact_permission;
    public static final int cu_dynamic_label_delete = 1913323535;
    public static final int cu_dynamic_label_delete_action_title = 1913323536;
    public static final int cu_dynamic_label_delete_description = 1913323537;
    public static final int cu_dynamic_label_form_confirm = 1913323538;
    public static final int cu_dynamic_label_form_my_contact;
    public static final int cu_dynamic_label_form_required_field;
    public static final int cu_dynamic_label_form_save = 1913323541;
    public static final int cu_dynamic_label_forms_not_checked = 1913323542;
    public static final int cu_dynamic_label_forms_not_completed = 1913323543;
    public static final int cu_dynamic_label_id_picture;
    public static final int cu_dynamic_label_id_picture_confirmation;
    public static final int cu_dynamic_label_ktp_description;
    public static final int cu_dynamic_label_ok;
    public static final int cu_dynamic_label_permission_title;
    /**
     * Set in its initializer while the fields around it are left blank, so this one is a
     * compile-time constant and its neighbours are not.
     */
    public static final int cu_dynamic_label_prefix_agreement = 1913323549;
    public static final int cu_dynamic_label_scanner_permission;
    public static final int cu_dynamic_label_select_date;
    public static final int cu_dynamic_label_suffix_agreement = 1913323552;
    public static final int cu_dynamic_label_take_from_camera;
    public static final int cu_dynamic_label_take_from_gallery;
    public static final int cu_dynamic_label_take_picture;
    public static final int cu_dynamic_label_upload_photo;
    public static final int cu_previewimage_ghost_button_title = 1913323557;
    public static final int cu_previewimage_photo_invalid_alert = 1913323558;
    public static final int cu_previewimage_primary_button_title = 1913323559;
    public static final int cu_previewimage_title = 1913323560;
    public static final int cu_qrbarcodescanner_appbar_title = 1913323561;
    public static final int cu_qrbarcodescanner_description = 1913323562;
    /**
     * Has the same name as DrawableIds.ic_flip_24 and ViewIds.ic_flip_24 but a different number,
     * so a string lookup must use this class's field and not the drawable or view one.
     */
    public static final int ic_flip_24 = 1913323564;
    public static final int ic_flip_24_horizontally = 1913323565;
    public static final int ic_flip_24_vertically = 1913323566;
    public static final int ic_rotate_left_24 = 1913323567;
    public static final int ic_rotate_right_24 = 1913323568;
    public static final int pick_image_intent_chooser_title = 1913323644;

    static {
        // Runs once when the class is initialized. Each blank final declared above must be
        // assigned here exactly once, or the class does not compile. The values set here fall
        // between the literal ones above without repeating any of them, so every field in the
        // class holds a different number.
        cu_dynamic_label_camera_permission = 1913323532;
        cu_dynamic_label_cancel = 1913323533;
        cu_dynamic_label_contact_permission = 1913323534;
        cu_dynamic_label_form_my_contact = 1913323539;
        cu_dynamic_label_form_required_field = 1913323540;
        cu_dynamic_label_id_picture = 1913323544;
        cu_dynamic_label_id_picture_confirmation = 1913323545;
        cu_dynamic_label_ktp_description = 1913323546;
        cu_dynamic_label_ok = 1913323547;
        cu_dynamic_label_permission_title = 1913323548;
        cu_dynamic_label_scanner_permission = 1913323550;
        cu_dynamic_label_select_date = 1913323551;
        cu_dynamic_label_take_from_camera = 1913323553;
        cu_dynamic_label_take_from_gallery = 1913323554;
        cu_dynamic_label_take_picture = 1913323555;
        cu_dynamic_label_upload_photo = 1913323556;
    }
}
