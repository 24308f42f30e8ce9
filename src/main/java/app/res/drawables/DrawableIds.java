/*
 * Named int constants in alphabetical order whose values rise strictly with that order, all
 * sharing the upper 16 bits 0x7f07, so other code can use each value by name instead of as a raw
 * number.
 */
package app.res.drawables;

/**
 * Every field is a static final int set to a literal, so Java inlines the value into each class
 * that reads it; a changed value reaches those classes only after they are recompiled.
 */
public final class DrawableIds {
    /**
     * From 0x7f070008 here, each entry adds one, through 0x7f070046 at
     * abc_spinner_textfield_background_material, a run of 63 consecutive values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;
    public static final int abc_action_bar_item_background_material = 0x7f070009;
    public static final int abc_btn_borderless_material = 0x7f07000a;
    public static final int abc_btn_check_material = 0x7f07000b;
    public static final int abc_btn_check_material_anim = 0x7f07000c;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;
    public static final int abc_btn_colored_material = 0x7f07000f;
    public static final int abc_btn_default_mtrl_shape = 0x7f070010;
    public static final int abc_btn_radio_material = 0x7f070011;
    public static final int abc_btn_radio_material_anim = 0x7f070012;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;
    public static final int abc_cab_background_internal_bg = 0x7f070017;
    public static final int abc_cab_background_top_material = 0x7f070018;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;
    public static final int abc_control_background_material = 0x7f07001a;
    public static final int abc_dialog_material_background = 0x7f07001b;
    public static final int abc_edit_text_material = 0x7f07001c;
    public static final int abc_ic_ab_back_material = 0x7f07001d;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;
    public static final int abc_ic_clear_material = 0x7f07001f;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;
    public static final int abc_ic_go_search_api_material = 0x7f070021;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;
    public static final int abc_ic_menu_overflow_material = 0x7f070024;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;
    public static final int abc_ic_search_api_material = 0x7f070028;
    public static final int abc_ic_voice_search_api_material = 0x7f070029;
    public static final int abc_item_background_holo_dark = 0x7f07002a;
    public static final int abc_item_background_holo_light = 0x7f07002b;
    public static final int abc_list_divider_material = 0x7f07002c;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002d;
    public static final int abc_list_focused_holo = 0x7f07002e;
    public static final int abc_list_longpressed_holo = 0x7f07002f;
    public static final int abc_list_pressed_holo_dark = 0x7f070030;
    public static final int abc_list_pressed_holo_light = 0x7f070031;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070032;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070033;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070034;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070035;
    public static final int abc_list_selector_holo_dark = 0x7f070036;
    public static final int abc_list_selector_holo_light = 0x7f070037;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070038;
    public static final int abc_popup_background_mtrl_mult = 0x7f070039;
    public static final int abc_ratingbar_indicator_material = 0x7f07003a;
    public static final int abc_ratingbar_material = 0x7f07003b;
    public static final int abc_ratingbar_small_material = 0x7f07003c;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003e;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003f;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070040;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070041;
    public static final int abc_seekbar_thumb_material = 0x7f070042;
    public static final int abc_seekbar_tick_mark_material = 0x7f070043;
    public static final int abc_seekbar_track_material = 0x7f070044;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070045;
    public static final int abc_spinner_textfield_background_material = 0x7f070046;
    /**
     * The sequence resumes at 0x7f070049 rather than 0x7f070047, so an ID cannot be worked out by
     * counting entries from the first one.
     */
    public static final int abc_switch_thumb_material = 0x7f070049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;
    public static final int abc_tab_indicator_material = 0x7f07004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;
    public static final int abc_text_cursor_material = 0x7f07004d;
    /**
     * The values jump again, from 0x7f07004d to 0x7f070051; this run of six ends at
     * abc_vector_test, 0x7f070056.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070052;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070053;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070054;
    public static final int abc_textfield_search_material = 0x7f070055;
    public static final int abc_vector_test = 0x7f070056;
    /**
     * Eight consecutive values, 0x7f07006d through 0x7f070074, cover the btn_checkbox and
     * btn_radio constants.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f07006d;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07006e;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f07006f;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070070;
    public static final int btn_radio_off_mtrl = 0x7f070071;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070072;
    public static final int btn_radio_on_mtrl = 0x7f070073;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070074;
    /**
     * ic_bug stands alone at 0x7f0700a3, with no adjacent value in this class.
     */
    public static final int ic_bug = 0x7f0700a3;
    /**
     * Twelve consecutive values, 0x7f07018a to 0x7f070195, run from notification_action_background
     * to notify_panel_notification_icon_bg.
     */
    public static final int notification_action_background = 0x7f07018a;
    public static final int notification_bg = 0x7f07018b;
    public static final int notification_bg_low = 0x7f07018c;
    public static final int notification_bg_low_normal = 0x7f07018d;
    public static final int notification_bg_low_pressed = 0x7f07018e;
    public static final int notification_bg_normal = 0x7f07018f;
    public static final int notification_bg_normal_pressed = 0x7f070190;
    public static final int notification_icon_background = 0x7f070191;
    public static final int notification_template_icon_bg = 0x7f070192;
    public static final int notification_template_icon_low_bg = 0x7f070193;
    public static final int notification_tile_bg = 0x7f070194;
    public static final int notify_panel_notification_icon_bg = 0x7f070195;
    /**
     * These last two, 0x7f070209 and 0x7f07020a, are the highest values here; no two constants in
     * the class share a value.
     */
    public static final int tooltip_frame_dark = 0x7f070209;
    public static final int tooltip_frame_light = 0x7f07020a;
}
