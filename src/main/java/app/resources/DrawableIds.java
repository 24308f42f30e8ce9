/*
 * Defines 359 named int ids as public static final fields, with no methods and no mutable state,
 * so callers read the fields directly. Every field except il_snackbar_error_status gets its value
 * where it is declared. That makes each of them a constant variable, and the compiler copies the
 * value into every class that reads it. The one exception is a blank final, set in the static
 * block at the bottom when the class is initialized. Values rise strictly in declaration order
 * from 2131165192 to 2131165706, so no two fields share a value, though gaps separate some
 * neighbors. Keeping each value distinct and unchanged is the only rule the class itself
 * maintains.
 */
package app.resources;

// Drawable resource ids.
public final class DrawableIds {
   /**
    * Lowest value in the class. From here through avd_show_password each field is exactly one
    * above the one before: 81 fields, since 2131165192 + 80 = 2131165272. Readers of an in-place
    * constant like this one get the number copied in when they compile. After a value here
    * changes, classes compiled earlier keep the old number until they are rebuilt.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131165192;
   public static final int abc_action_bar_item_background_material = 2131165193;
   public static final int abc_btn_borderless_material = 2131165194;
   public static final int abc_btn_check_material = 2131165195;
   /**
    * The values must stay pairwise distinct. A switch whose case labels name two constants with
    * the same value will not compile, because duplicate case labels are rejected. The switch would
    * fail even if the names differ, as with this entry at 2131165196 and abc_btn_check_material at
    * 2131165195.
    */
   public static final int abc_btn_check_material_anim = 2131165196;
   /**
    * The _000 and _015 suffixes are part of the names as given. The two ids are still just
    * consecutive values, 2131165197 and 2131165198, and take nothing from the suffix digits.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 2131165197;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131165198;
   public static final int abc_btn_colored_material = 2131165199;
   public static final int abc_btn_default_mtrl_shape = 2131165200;
   public static final int abc_btn_radio_material = 2131165201;
   public static final int abc_btn_radio_material_anim = 2131165202;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131165203;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131165204;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165205;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165206;
   public static final int abc_cab_background_internal_bg = 2131165207;
   public static final int abc_cab_background_top_material = 2131165208;
   public static final int abc_cab_background_top_mtrl_alpha = 2131165209;
   public static final int abc_control_background_material = 2131165210;
   public static final int abc_dialog_material_background = 2131165211;
   public static final int abc_edit_text_material = 2131165212;
   public static final int abc_ic_ab_back_material = 2131165213;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131165214;
   public static final int abc_ic_clear_material = 2131165215;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165216;
   public static final int abc_ic_go_search_api_material = 2131165217;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165218;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131165219;
   public static final int abc_ic_menu_overflow_material = 2131165220;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165221;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165222;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131165223;
   public static final int abc_ic_search_api_material = 2131165224;
   public static final int abc_ic_voice_search_api_material = 2131165225;
   public static final int abc_item_background_holo_dark = 2131165226;
   public static final int abc_item_background_holo_light = 2131165227;
   public static final int abc_list_divider_material = 2131165228;
   public static final int abc_list_divider_mtrl_alpha = 2131165229;
   public static final int abc_list_focused_holo = 2131165230;
   public static final int abc_list_longpressed_holo = 2131165231;
   public static final int abc_list_pressed_holo_dark = 2131165232;
   public static final int abc_list_pressed_holo_light = 2131165233;
   public static final int abc_list_selector_background_transition_holo_dark = 2131165234;
   public static final int abc_list_selector_background_transition_holo_light = 2131165235;
   public static final int abc_list_selector_disabled_holo_dark = 2131165236;
   public static final int abc_list_selector_disabled_holo_light = 2131165237;
   public static final int abc_list_selector_holo_dark = 2131165238;
   public static final int abc_list_selector_holo_light = 2131165239;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165240;
   public static final int abc_popup_background_mtrl_mult = 2131165241;
   public static final int abc_ratingbar_indicator_material = 2131165242;
   public static final int abc_ratingbar_material = 2131165243;
   public static final int abc_ratingbar_small_material = 2131165244;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131165245;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165246;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165247;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131165248;
   public static final int abc_scrubber_track_mtrl_alpha = 2131165249;
   public static final int abc_seekbar_thumb_material = 2131165250;
   public static final int abc_seekbar_tick_mark_material = 2131165251;
   public static final int abc_seekbar_track_material = 2131165252;
   public static final int abc_spinner_mtrl_am_alpha = 2131165253;
   public static final int abc_spinner_textfield_background_material = 2131165254;
   public static final int abc_star_black_48dp = 2131165255;
   public static final int abc_star_half_black_48dp = 2131165256;
   public static final int abc_switch_thumb_material = 2131165257;
   public static final int abc_switch_track_mtrl_alpha = 2131165258;
   public static final int abc_tab_indicator_material = 2131165259;
   public static final int abc_tab_indicator_mtrl_alpha = 2131165260;
   public static final int abc_text_cursor_material = 2131165261;
   public static final int abc_text_select_handle_left_mtrl = 2131165262;
   public static final int abc_text_select_handle_middle_mtrl = 2131165263;
   public static final int abc_text_select_handle_right_mtrl = 2131165264;
   public static final int abc_textfield_activated_mtrl_alpha = 2131165265;
   public static final int abc_textfield_default_mtrl_alpha = 2131165266;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131165267;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131165268;
   public static final int abc_textfield_search_material = 2131165269;
   public static final int abc_vector_test = 2131165270;
   /**
    * The hide and show entries sit at 2131165271 and 2131165272 and close the first unbroken run
    * of 81 values.
    */
   public static final int avd_hide_password = 2131165271;
   public static final int avd_show_password = 2131165272;
   /**
    * First gap: the value jumps from 2131165272 to 2131165287, so no field in this class holds any
    * of the 14 values from 2131165273 to 2131165286. A new field placed in a gap keeps the list in
    * rising order, as long as its value is not already taken.
    */
   public static final int bg_shadow_action_button_square = 2131165287;
   /**
    * Eight consecutive values, 2131165293 to 2131165300, come in state and transition pairs. Each
    * state is followed by the transition that leaves it: checked, then checked_to_unchecked, then
    * unchecked, then unchecked_to_checked, and the same for radio off and on.
    */
   public static final int btn_checkbox_checked_mtrl = 2131165293;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165294;
   public static final int btn_checkbox_unchecked_mtrl = 2131165295;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165296;
   public static final int btn_radio_off_mtrl = 2131165297;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131165298;
   public static final int btn_radio_on_mtrl = 2131165299;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131165300;
   /**
    * After 2131165300 the next value is 2131165337, a step of 37. The five design_ fields then run
    * unbroken to 2131165341.
    */
   public static final int design_fab_background = 2131165337;
   public static final int design_ic_visibility = 2131165338;
   public static final int design_ic_visibility_off = 2131165339;
   public static final int design_password_eye = 2131165340;
   public static final int design_snackbar_background = 2131165341;
   /**
    * Steps here are irregular: 2131165348, then 2131165360, then 2131165364. A value cannot be
    * predicted from its neighbor, so any new field must be checked against the whole list for
    * collisions.
    */
   public static final int ic_clock_black_24dp = 2131165348;
   public static final int ic_infobox_illustration = 2131165360;
   public static final int ic_keyboard_black_24dp = 2131165364;
   public static final int ic_large_actionbutton_square = 2131165365;
   public static final int ic_large_background_action_button_square = 2131165366;
   public static final int ic_logo_branero = 2131165367;
   /**
    * Seventeen consecutive values, 2131165369 to 2131165385, cover the action button, active and
    * filled entries. 2131165386 is skipped before the inactive group starts at 2131165387.
    */
   public static final int ic_medium_action_button = 2131165369;
   public static final int ic_medium_actionbutton_qris = 2131165370;
   public static final int ic_medium_active_akun = 2131165371;
   public static final int ic_medium_active_beranda = 2131165372;
   public static final int ic_medium_active_inbox = 2131165373;
   public static final int ic_medium_active_riwayat = 2131165374;
   public static final int ic_medium_filled_amount = 2131165375;
   public static final int ic_medium_filled_backspace = 2131165376;
   public static final int ic_medium_filled_checkbox = 2131165377;
   public static final int ic_medium_filled_checklist = 2131165378;
   public static final int ic_medium_filled_contact = 2131165379;
   public static final int ic_medium_filled_favorite = 2131165380;
   public static final int ic_medium_filled_flash_on = 2131165381;
   public static final int ic_medium_filled_minus = 2131165382;
   public static final int ic_medium_filled_multiplication = 2131165383;
   public static final int ic_medium_filled_plus = 2131165384;
   public static final int ic_medium_filled_rate = 2131165385;
   /**
    * The four inactive names mirror the four active ones above in the same suffix order. Each
    * inactive id is exactly 16 above its active partner, for example 2131165372 and 2131165388 for
    * the two beranda entries.
    */
   public static final int ic_medium_inactive_akun = 2131165387;
   public static final int ic_medium_inactive_beranda = 2131165388;
   public static final int ic_medium_inactive_inbox = 2131165389;
   public static final int ic_medium_inactive_riwayat = 2131165390;
   public static final int ic_medium_nontint_system_close_circle = 2131165391;
   /**
    * These are isolated values: current_location at 2131165397, faceid at 2131165401, location at
    * 2131165403 and touchid at 2131165410. No field in this class holds the values between them.
    */
   public static final int ic_medium_outline_current_location = 2131165397;
   public static final int ic_medium_outline_faceid = 2131165401;
   public static final int ic_medium_outline_location = 2131165403;
   public static final int ic_medium_outline_touchid = 2131165410;
   /**
    * Thirty-nine consecutive values, 2131165411 to 2131165449, span the outlinenontint and
    * outlinetint groups with no break where one group ends and the next begins.
    */
   public static final int ic_medium_outlinenontint_add_white = 2131165411;
   public static final int ic_medium_outlinenontint_arrow_left_white = 2131165412;
   public static final int ic_medium_outlinenontint_close_white = 2131165413;
   public static final int ic_medium_outlinenontint_information_white = 2131165414;
   public static final int ic_medium_outlinenontint_more_white = 2131165415;
   public static final int ic_medium_outlinenontint_note_white = 2131165416;
   public static final int ic_medium_outlinenontint_question_white = 2131165417;
   public static final int ic_medium_outlinenontint_search_white = 2131165418;
   public static final int ic_medium_outlinetint_account = 2131165419;
   public static final int ic_medium_outlinetint_add_outline = 2131165420;
   public static final int ic_medium_outlinetint_alert = 2131165421;
   public static final int ic_medium_outlinetint_arrow_left = 2131165422;
   public static final int ic_medium_outlinetint_arrow_right = 2131165423;
   public static final int ic_medium_outlinetint_bank = 2131165424;
   public static final int ic_medium_outlinetint_call = 2131165425;
   public static final int ic_medium_outlinetint_camera = 2131165426;
   public static final int ic_medium_outlinetint_chat = 2131165427;
   public static final int ic_medium_outlinetint_check = 2131165428;
   public static final int ic_medium_outlinetint_close = 2131165429;
   public static final int ic_medium_outlinetint_contact = 2131165430;
   public static final int ic_medium_outlinetint_date = 2131165431;
   public static final int ic_medium_outlinetint_detail_trx = 2131165432;
   public static final int ic_medium_outlinetint_download_document = 2131165433;
   public static final int ic_medium_outlinetint_edit = 2131165434;
   public static final int ic_medium_outlinetint_email = 2131165435;
   public static final int ic_medium_outlinetint_favorite = 2131165436;
   public static final int ic_medium_outlinetint_flash_disabled = 2131165437;
   public static final int ic_medium_outlinetint_flash_off = 2131165438;
   public static final int ic_medium_outlinetint_grapari = 2131165439;
   public static final int ic_medium_outlinetint_help = 2131165440;
   public static final int ic_medium_outlinetint_hidden_pin = 2131165441;
   public static final int ic_medium_outlinetint_image = 2131165442;
   public static final int ic_medium_outlinetint_information = 2131165443;
   public static final int ic_medium_outlinetint_location = 2131165444;
   public static final int ic_medium_outlinetint_lock = 2131165445;
   public static final int ic_medium_outlinetint_minus_quantity = 2131165446;
   public static final int ic_medium_outlinetint_more = 2131165447;
   public static final int ic_medium_outlinetint_note = 2131165448;
   public static final int ic_medium_outlinetint_pdf = 2131165449;
   /**
    * 2131165450 is skipped between pdf and plus_quantity. From here 20 consecutive values run to
    * 2131165470 for voucher.
    */
   public static final int ic_medium_outlinetint_plus_quantity = 2131165451;
   public static final int ic_medium_outlinetint_question = 2131165452;
   public static final int ic_medium_outlinetint_remove = 2131165453;
   public static final int ic_medium_outlinetint_reschedule = 2131165454;
   public static final int ic_medium_outlinetint_rotate_camera = 2131165455;
   public static final int ic_medium_outlinetint_scan_barcode = 2131165456;
   public static final int ic_medium_outlinetint_scan_qr = 2131165457;
   public static final int ic_medium_outlinetint_search = 2131165458;
   public static final int ic_medium_outlinetint_secure = 2131165459;
   public static final int ic_medium_outlinetint_settings = 2131165460;
   public static final int ic_medium_outlinetint_share = 2131165461;
   public static final int ic_medium_outlinetint_success = 2131165462;
   public static final int ic_medium_outlinetint_unfavorite = 2131165463;
   public static final int ic_medium_outlinetint_update_balance = 2131165464;
   public static final int ic_medium_outlinetint_upload_document = 2131165465;
   public static final int ic_medium_outlinetint_upload_image = 2131165466;
   public static final int ic_medium_outlinetint_upload_photo = 2131165467;
   public static final int ic_medium_outlinetint_use = 2131165468;
   public static final int ic_medium_outlinetint_view_pin = 2131165469;
   public static final int ic_medium_outlinetint_voucher = 2131165470;
   /**
    * The value jumps by 5, from 2131165470 to 2131165475. The mini nontint group then holds 13
    * consecutive values ending at 2131165487.
    */
   public static final int ic_mini_nontint_bonus_balance = 2131165475;
   public static final int ic_mini_nontint_camera = 2131165476;
   public static final int ic_mini_nontint_close_circle = 2131165477;
   public static final int ic_mini_nontint_critical = 2131165478;
   public static final int ic_mini_nontint_edit_profile = 2131165479;
   public static final int ic_mini_nontint_failed = 2131165480;
   public static final int ic_mini_nontint_handle = 2131165481;
   public static final int ic_mini_nontint_information = 2131165482;
   public static final int ic_mini_nontint_location = 2131165483;
   public static final int ic_mini_nontint_pending = 2131165484;
   public static final int ic_mini_nontint_question = 2131165485;
   public static final int ic_mini_nontint_stepper = 2131165486;
   public static final int ic_mini_nontint_success = 2131165487;
   /**
    * 2131165488 is skipped, so this field sits alone at 2131165489. A jump of 8 to 2131165497
    * follows.
    */
   public static final int ic_mini_qris_white = 2131165489;
   /**
    * Nine consecutive values, 2131165497 to 2131165505, cover the three chevrons, close, refresh
    * and the four mtrl entries.
    */
   public static final int ic_mini_tint_chevron_down = 2131165497;
   public static final int ic_mini_tint_chevron_right = 2131165498;
   public static final int ic_mini_tint_chevron_up = 2131165499;
   public static final int ic_mini_tint_close = 2131165500;
   public static final int ic_mini_tint_refresh = 2131165501;
   public static final int ic_mtrl_checked_circle = 2131165502;
   public static final int ic_mtrl_chip_checked_black = 2131165503;
   public static final int ic_mtrl_chip_checked_circle = 2131165504;
   public static final int ic_mtrl_chip_close_circle = 2131165505;
   /**
    * Three consecutive ids, 2131165512 to 2131165514, differ only in the critical, neutral or
    * warning word in their names.
    */
   public static final int ic_small_highlight_critical_infobox = 2131165512;
   public static final int ic_small_highlight_neutral_infobox = 2131165513;
   public static final int ic_small_highlight_warning_infobox = 2131165514;
   /**
    * The il_ fields come in short runs split by gaps of one to three skipped values: 2131165521
    * and 2131165522, then 2131165526, then 2131165528, then 2131165531 and 2131165532, then
    * 2131165534 to 2131165536, and from 2131165538 onward.
    */
   public static final int il_big_hero_branero = 2131165521;
   public static final int il_big_hero_placeholder = 2131165522;
   public static final int il_large_graphicon_avatar = 2131165526;
   public static final int il_large_graphicon_placeholder = 2131165528;
   public static final int il_large_graphicon_search_not_found = 2131165531;
   public static final int il_large_map_location = 2131165532;
   public static final int il_medium_graphicon_basic_info = 2131165534;
   public static final int il_medium_graphicon_critical_info = 2131165535;
   public static final int il_medium_graphicon_failed = 2131165536;
   public static final int il_medium_graphicon_neutral_info = 2131165538;
   public static final int il_medium_graphicon_pending = 2131165539;
   public static final int il_medium_graphicon_success = 2131165540;
   public static final int il_medium_graphicon_warning_info = 2131165541;
   public static final int il_medium_inline_branero = 2131165542;
   /**
    * The value jumps from 2131165542 to 2131165545, skipping two. It then stays consecutive
    * through the four snackbar status fields up to 2131165550.
    */
   public static final int il_medium_inline_placeholder = 2131165545;
   public static final int il_no_internet_connection = 2131165546;
   /**
    * This is a blank final: it is declared without a value and assigned once in the static block
    * at the end. With no initializer it is not a constant variable. It cannot serve as a switch
    * case label or an annotation element value, and it is not copied into readers when they
    * compile. When another class first reads it, this class is initialized. Its value, 2131165547,
    * still fits the rising order: one above il_no_internet_connection and one below
    * il_snackbar_info_status.
    */
   public static final int il_snackbar_error_status;
   public static final int il_snackbar_info_status = 2131165548;
   public static final int il_snackbar_success_status = 2131165549;
   public static final int il_snackbar_warning_status = 2131165550;
   /**
    * After six skipped values, 33 consecutive values run from 2131165557 to 2131165589. They cover
    * the material, mtrl, navigation and notification entries.
    */
   public static final int material_cursor_drawable = 2131165557;
   public static final int material_ic_calendar_black_24dp = 2131165558;
   public static final int material_ic_clear_black_24dp = 2131165559;
   public static final int material_ic_edit_black_24dp = 2131165560;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165561;
   public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165562;
   public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165563;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165564;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131165565;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131165566;
   public static final int mtrl_dialog_background = 2131165567;
   public static final int mtrl_dropdown_arrow = 2131165568;
   public static final int mtrl_ic_arrow_drop_down = 2131165569;
   public static final int mtrl_ic_arrow_drop_up = 2131165570;
   public static final int mtrl_ic_cancel = 2131165571;
   public static final int mtrl_ic_error = 2131165572;
   public static final int mtrl_navigation_bar_item_background = 2131165573;
   public static final int mtrl_popupmenu_background = 2131165574;
   public static final int mtrl_popupmenu_background_dark = 2131165575;
   public static final int mtrl_tabs_default_indicator = 2131165576;
   public static final int navigation_empty_icon = 2131165577;
   public static final int notification_action_background = 2131165578;
   public static final int notification_bg = 2131165579;
   public static final int notification_bg_low = 2131165580;
   public static final int notification_bg_low_normal = 2131165581;
   public static final int notification_bg_low_pressed = 2131165582;
   public static final int notification_bg_normal = 2131165583;
   public static final int notification_bg_normal_pressed = 2131165584;
   public static final int notification_icon_background = 2131165585;
   public static final int notification_template_icon_bg = 2131165586;
   public static final int notification_template_icon_low_bg = 2131165587;
   public static final int notification_tile_bg = 2131165588;
   public static final int notify_panel_notification_icon_bg = 2131165589;
   /**
    * This lone value, 2131165594, is five above the previous field's 2131165589 and eight below
    * the next field's 2131165602.
    */
   public static final int pv_invisible_image = 2131165594;
   /**
    * Fourteen consecutive values, 2131165602 to 2131165615, cover the two co_branding entries and
    * the twelve sl_widget entries through quantity_indicator.
    */
   public static final int sg_small_carding_co_branding_left = 2131165602;
   public static final int sg_small_carding_co_branding_right = 2131165603;
   public static final int sl_widget_chip_primary_background = 2131165604;
   public static final int sl_widget_chip_primary_stroke = 2131165605;
   public static final int sl_widget_chip_primary_text = 2131165606;
   public static final int sl_widget_chip_secondary_stroke = 2131165607;
   public static final int sl_widget_chip_secondary_text = 2131165608;
   public static final int sl_widget_field_edit = 2131165609;
   public static final int sl_widget_field_message = 2131165610;
   public static final int sl_widget_keyboard_calculator_operator = 2131165611;
   public static final int sl_widget_keyboard_tuts = 2131165612;
   public static final int sl_widget_otp = 2131165613;
   public static final int sl_widget_pin = 2131165614;
   public static final int sl_widget_quantity_indicator = 2131165615;
   /**
    * 2131165616 and 2131165619 are skipped on either side of the two radio entries. From
    * 2131165620 the sl_widget list stays consecutive until it ends at 2131165627 with tabbar.
    */
   public static final int sl_widget_radio_default = 2131165617;
   public static final int sl_widget_radio_list = 2131165618;
   public static final int sl_widget_rating = 2131165620;
   public static final int sl_widget_segment = 2131165621;
   public static final int sl_widget_segment_text = 2131165622;
   public static final int sl_widget_stepper_indicator = 2131165623;
   public static final int sl_widget_stepper_name = 2131165624;
   public static final int sl_widget_switch_thumb = 2131165625;
   public static final int sl_widget_switch_track = 2131165626;
   public static final int sl_widget_tabbar = 2131165627;
   /**
    * After 2131165627 seven values are skipped. Then 37 consecutive values run from 2131165635
    * here through 2131165671 for the unselected page indicator.
    */
   public static final int sp_template_snack_bar = 2131165635;
   public static final int sp_template_snackbar_error = 2131165636;
   public static final int sp_template_snackbar_info = 2131165637;
   public static final int sp_template_snackbar_progress = 2131165638;
   public static final int sp_widget_appbar_background = 2131165639;
   public static final int sp_widget_badge_info = 2131165640;
   public static final int sp_widget_button_ghost_disabled = 2131165641;
   public static final int sp_widget_button_ghost_selected = 2131165642;
   public static final int sp_widget_button_ghost_unselected = 2131165643;
   public static final int sp_widget_button_primary_disabled = 2131165644;
   public static final int sp_widget_button_primary_selected = 2131165645;
   public static final int sp_widget_button_primary_unselected = 2131165646;
   public static final int sp_widget_co_branding = 2131165647;
   public static final int sp_widget_dialog_background = 2131165648;
   public static final int sp_widget_dialog_bottom = 2131165649;
   public static final int sp_widget_dialog_progress = 2131165650;
   public static final int sp_widget_divider_dotted = 2131165651;
   public static final int sp_widget_fab_neutral = 2131165652;
   public static final int sp_widget_field_cursor = 2131165653;
   public static final int sp_widget_field_disabled = 2131165654;
   public static final int sp_widget_field_error = 2131165655;
   public static final int sp_widget_field_image = 2131165656;
   /**
    * Selected and unselected variants take adjacent values, selected first. The otp pair sits at
    * 2131165657 and 2131165658, and the pin pair follows the same order at 2131165659 and
    * 2131165660.
    */
   public static final int sp_widget_field_otp_selected = 2131165657;
   public static final int sp_widget_field_otp_unselected = 2131165658;
   public static final int sp_widget_field_pin_selected = 2131165659;
   public static final int sp_widget_field_pin_unselected = 2131165660;
   public static final int sp_widget_field_prefix_background = 2131165661;
   public static final int sp_widget_field_selected = 2131165662;
   public static final int sp_widget_field_suffix_background = 2131165663;
   public static final int sp_widget_field_unselected = 2131165664;
   public static final int sp_widget_info_critical = 2131165665;
   public static final int sp_widget_info_default = 2131165666;
   public static final int sp_widget_info_neutral = 2131165667;
   public static final int sp_widget_info_warning = 2131165668;
   public static final int sp_widget_notice = 2131165669;
   public static final int sp_widget_page_indicator_selected = 2131165670;
   public static final int sp_widget_page_indicator_unselected = 2131165671;
   /**
    * 2131165672 is skipped. The next 29 values, up to 2131165701, are consecutive.
    */
   public static final int sp_widget_progress_indicator = 2131165673;
   public static final int sp_widget_quantity_add = 2131165674;
   public static final int sp_widget_quantity_sub = 2131165675;
   public static final int sp_widget_radio_button_disabled = 2131165676;
   public static final int sp_widget_radio_button_error = 2131165677;
   public static final int sp_widget_radio_button_selected = 2131165678;
   public static final int sp_widget_radio_button_unselected = 2131165679;
   public static final int sp_widget_radio_disabled = 2131165680;
   public static final int sp_widget_radio_empty = 2131165681;
   public static final int sp_widget_radio_selected = 2131165682;
   public static final int sp_widget_radio_unselected = 2131165683;
   /**
    * Each ribbon position is followed, one value higher, by its _indicator variant where one
    * exists, for example bottom_left at 2131165684 and its indicator at 2131165685. The plain left
    * and right entries at 2131165688 and 2131165689 have no indicator.
    */
   public static final int sp_widget_ribbon_bottom_left = 2131165684;
   public static final int sp_widget_ribbon_bottom_left_indicator = 2131165685;
   public static final int sp_widget_ribbon_bottom_right = 2131165686;
   public static final int sp_widget_ribbon_bottom_right_indicator = 2131165687;
   public static final int sp_widget_ribbon_left = 2131165688;
   public static final int sp_widget_ribbon_right = 2131165689;
   public static final int sp_widget_ribbon_top_left = 2131165690;
   public static final int sp_widget_ribbon_top_left_indicator = 2131165691;
   public static final int sp_widget_ribbon_top_right = 2131165692;
   public static final int sp_widget_ribbon_top_right_indicator = 2131165693;
   public static final int sp_widget_segment_background = 2131165694;
   public static final int sp_widget_segment_selected = 2131165695;
   public static final int sp_widget_segment_unselected = 2131165696;
   public static final int sp_widget_stepper_indicator_finish = 2131165697;
   public static final int sp_widget_stepper_indicator_selected = 2131165698;
   public static final int sp_widget_stepper_indicator_spacer = 2131165699;
   public static final int sp_widget_stepper_indicator_unselected = 2131165700;
   public static final int sp_widget_tab_indicator = 2131165701;
   /**
    * Stands alone at 2131165703. No field here holds 2131165702 or 2131165704.
    */
   public static final int test_custom_background = 2131165703;
   public static final int tooltip_frame_dark = 2131165705;
   /**
    * Highest value in the class. The span from 2131165192 to 2131165706 is 515 values wide
    * (2131165706 - 2131165192 + 1), and the 359 fields here hold one value each. A field added
    * after this one needs a larger value to keep the rising order.
    */
   public static final int tooltip_frame_light = 2131165706;

   static {
      // This is the only assignment of the blank final declared above, and the language requires
      // exactly one. Deleting this line or adding a second assignment stops the class from
      // compiling. The block runs once, at class initialization. Reading one of the in-place
      // constants does not start initialization, because those reads are compiled to the copied
      // number. Initialization starts on a read of this field, on creating an instance, or on
      // another active use of the class.
      il_snackbar_error_status = 2131165547;
   }
}
