/*
 * Declares a single holder of 496 named int constants and no methods, so nothing runs here:
 * callers read a field by name and get back a fixed number they use as an identifier. Every field
 * is static, final and set from a literal, so each is a compile-time constant, and the Java
 * compiler copies its value into any class that reads it. A changed value therefore reaches a
 * caller only after that caller is recompiled. Values climb from 2131165192 to 2131165706 down the
 * list, and 19 numbers in that span belong to no field, so the numbering is not contiguous.
 */
package app.resources3;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies the
 * implicit public no-argument one, but an instance would carry no state because all members are
 * static. Reading one of these constant variables does not trigger class initialization, since the
 * value is already inlined at the use site. Each value is distinct, which lets any two fields
 * appear as case labels in one switch statement; a new field that reused a number would make such
 * a switch fail to compile with a duplicate label.
 */
public final class ResourceIds {
     /**
      * Starts the abc_ run, which ends at abc_vector_test: 79 fields holding the unbroken range
      * 2131165192 to 2131165270. The span 2131165270 minus 2131165192 is 78, one less than the
      * field count, so no number inside this run is skipped. This smallest value in the class
      * leaves 16318455 below Integer.MAX_VALUE of 2147483647, so adding a modest int offset to it
      * stays in range.
      */
     public static final int abc_ab_share_pack_mtrl_alpha = 2131165192;
    public static final int abc_action_bar_item_background_material = 2131165193;
    public static final int abc_btn_borderless_material = 2131165194;
    public static final int abc_btn_check_material = 2131165195;
    public static final int abc_btn_check_material_anim = 2131165196;
    /**
     * The suffixes 000 and 015 on this pair are only part of the names. The fields hold the
     * consecutive values 2131165197 and 2131165198, so a number inside a name says nothing about
     * the id the field holds.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165197;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165198;
    public static final int abc_btn_colored_material = 2131165199;
    public static final int abc_btn_default_mtrl_shape = 2131165200;
    public static final int abc_btn_radio_material = 2131165201;
    public static final int abc_btn_radio_material_anim = 2131165202;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165203;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165204;
    /**
     * The same holds for 00001 and 00012 here: the fields simply follow on as 2131165205 and
     * 2131165206, one apart, whatever the digits in the names suggest.
     */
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
    /**
     * Last field of the abc_ run, at 2131165270. The avd_ pair after it continues with 2131165271
     * and 2131165272 without a break, so a change of prefix does not start a new numbering block;
     * the sequence runs straight across prefixes.
     */
    public static final int abc_vector_test = 2131165270;
    public static final int avd_hide_password = 2131165271;
    public static final int avd_show_password = 2131165272;
    /**
     * The bg_ fields run from 2131165273 to 2131165292, which is 19 fields over 20 numbers. The
     * difference comes from the single step of two between bg_corner_radius_bottom and the field
     * after it.
     */
    public static final int bg_bottom_denom = 2131165273;
    public static final int bg_bottom_sheet_dialog = 2131165274;
    public static final int bg_calendar_dialog = 2131165275;
    public static final int bg_circle_badge = 2131165276;
    public static final int bg_corner_radius_bottom = 2131165277;
    /**
     * Holds 2131165279, two above the 2131165277 just before it. No field in the class is set to
     * 2131165278, so code that walks this range by adding one will meet a number with no name
     * here.
     */
    public static final int bg_corner_radius_top_8dp = 2131165279;
    public static final int bg_item_history = 2131165280;
    public static final int bg_item_history_transaction = 2131165281;
    public static final int bg_item_voucher = 2131165282;
    public static final int bg_item_voucher_failed = 2131165283;
    public static final int bg_new_badge = 2131165284;
    public static final int bg_rounded_material_black = 2131165285;
    public static final int bg_rounded_material_white = 2131165286;
    public static final int bg_shadow_action_button_square = 2131165287;
    public static final int bg_solid_dark_with_rounded_corner = 2131165288;
    public static final int bg_toolbar_failed = 2131165289;
    public static final int bg_toolbar_pending = 2131165290;
    public static final int bg_toolbar_success = 2131165291;
    public static final int bg_top_denom = 2131165292;
    /**
     * The btn_ group takes the eight consecutive values 2131165293 to 2131165300. Its names keep
     * the class-wide rule that names ascend in character order while values ascend with them, so
     * each field's value lies between those of its alphabetical neighbours.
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
     * The twelve fields starting here hold 2131165301 through 2131165312 with no break. The three
     * after them carry on from 2131165313 to 2131165315, again in step with name order.
     */
    public static final int com_appboy_card_background = 2131165301;
    public static final int com_appboy_content_card_background = 2131165302;
    public static final int com_appboy_content_cards_rounded_corner_background = 2131165303;
    public static final int com_appboy_content_cards_unread_bar_background = 2131165304;
    public static final int com_appboy_ic_left_arrow = 2131165305;
    public static final int com_appboy_ic_right_arrow = 2131165306;
    public static final int com_appboy_icon_background = 2131165307;
    public static final int com_appboy_inappmessage_button_background = 2131165308;
    public static final int com_appboy_inappmessage_button_close = 2131165309;
    public static final int com_appboy_inappmessage_chevron = 2131165310;
    public static final int com_appboy_inappmessage_modal_background = 2131165311;
    public static final int com_appboy_inappmessage_slideup_background = 2131165312;
    public static final int com_mixpanel_android_close_new = 2131165313;
    public static final int com_mixpanel_android_logo = 2131165314;
    public static final int com_mixpanel_android_mini_inapp_rounded = 2131165315;
    /**
     * The common_ group has 19 fields, 2131165316 to 2131165334, with no skipped number. Both its
     * dark and light entries come in plain, _focused, _normal and _normal_background forms, and
     * these sort so that each shorter name comes before the longer names that extend it.
     */
    public static final int common_full_open_on_phone = 2131165316;
    public static final int common_google_signin_btn_icon_dark = 2131165317;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165318;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165319;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165320;
    public static final int common_google_signin_btn_icon_disabled = 2131165321;
    public static final int common_google_signin_btn_icon_light = 2131165322;
    public static final int common_google_signin_btn_icon_light_focused = 2131165323;
    public static final int common_google_signin_btn_icon_light_normal = 2131165324;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165325;
    public static final int common_google_signin_btn_text_dark = 2131165326;
    public static final int common_google_signin_btn_text_dark_focused = 2131165327;
    public static final int common_google_signin_btn_text_dark_normal = 2131165328;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165329;
    public static final int common_google_signin_btn_text_disabled = 2131165330;
    public static final int common_google_signin_btn_text_light = 2131165331;
    public static final int common_google_signin_btn_text_light_focused = 2131165332;
    public static final int common_google_signin_btn_text_light_normal = 2131165333;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165334;
    /**
     * From here through the googleg_ pair, the fields form short runs of one prefix each. The ten
     * fields take the ten consecutive numbers 2131165335 to 2131165344.
     */
    public static final int dash_divider = 2131165335;
    public static final int default_dot = 2131165336;
    public static final int design_fab_background = 2131165337;
    public static final int design_ic_visibility = 2131165338;
    public static final int design_ic_visibility_off = 2131165339;
    public static final int design_password_eye = 2131165340;
    public static final int design_snackbar_background = 2131165341;
    public static final int dialog_background = 2131165342;
    public static final int googleg_disabled_color_18 = 2131165343;
    public static final int googleg_standard_color_18 = 2131165344;
    /**
     * The ic_ block begins at 2131165345 and ends at ic_small_triangle_coachmark with 2131165516.
     * That is 171 fields over a span of 172 numbers, and the one number in that span with no field
     * is 2131165357.
     */
    public static final int ic_arrow_left = 2131165345;
    public static final int ic_arrow_right = 2131165346;
    public static final int ic_bug = 2131165347;
    public static final int ic_clock_black_24dp = 2131165348;
    public static final int ic_close_circle_common = 2131165349;
    public static final int ic_common_close = 2131165350;
    public static final int ic_common_failed = 2131165351;
    public static final int ic_common_filter = 2131165352;
    public static final int ic_common_pending = 2131165353;
    public static final int ic_common_question = 2131165354;
    public static final int ic_common_success = 2131165355;
    public static final int ic_dotted = 2131165356;
    /**
     * Holds 2131165358, two above ic_dotted at 2131165356. 2131165357 is the only value in the ic_
     * range that no field holds.
     */
    public static final int ic_general_outline_reschedule = 2131165358;
    public static final int ic_info = 2131165359;
    public static final int ic_infobox_illustration = 2131165360;
    public static final int ic_item_radio_payment_disabled = 2131165361;
    public static final int ic_item_radio_payment_selected = 2131165362;
    public static final int ic_item_radio_payment_unselected = 2131165363;
    public static final int ic_keyboard_black_24dp = 2131165364;
    /**
     * The two ic_large_ fields sit at 2131165365 and 2131165366. ic_large_actionbutton_square
     * sorts before ic_large_background_action_button_square because 'a' comes before 'b', so the
     * value order follows directly.
     */
    public static final int ic_large_actionbutton_square = 2131165365;
    public static final int ic_large_background_action_button_square = 2131165366;
    public static final int ic_logo_branero = 2131165367;
    public static final int ic_masking = 2131165368;
    public static final int ic_medium_action_button = 2131165369;
    public static final int ic_medium_actionbutton_qris = 2131165370;
    /**
     * The four _active_ fields here, 2131165371 to 2131165374, match by suffix the four _inactive_
     * fields at 2131165387 to 2131165390. Each matching pair is exactly 16 apart, for example
     * 2131165387 minus 2131165371. That offset equals the twelve fields that sort between the two
     * sets, eleven _filled_ fields and one _graphicon_ field, and it holds only because of these
     * literals; the class enforces no such rule.
     */
    public static final int ic_medium_active_akun = 2131165371;
    public static final int ic_medium_active_beranda = 2131165372;
    public static final int ic_medium_active_inbox = 2131165373;
    public static final int ic_medium_active_riwayat = 2131165374;
    /**
     * The eleven _filled_ fields take 2131165375 to 2131165385 in sequence.
     * ic_medium_graphicon_top_up then follows at 2131165386, since "graphicon" sorts after
     * "filled".
     */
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
    public static final int ic_medium_graphicon_top_up = 2131165386;
    public static final int ic_medium_inactive_akun = 2131165387;
    public static final int ic_medium_inactive_beranda = 2131165388;
    public static final int ic_medium_inactive_inbox = 2131165389;
    public static final int ic_medium_inactive_riwayat = 2131165390;
    public static final int ic_medium_nontint_system_close_circle = 2131165391;
    /**
     * Three outline sub-runs follow each other with no break. The outline_ fields hold 2131165392
     * to 2131165410 (19 fields), outlinenontint_ holds 2131165411 to 2131165418 (8 fields) and
     * outlinetint_ holds 2131165419 to 2131165470 (52 fields). outline_ sorts first because the
     * underscore character is lower than the letter n.
     */
    public static final int ic_medium_outline_account = 2131165392;
    public static final int ic_medium_outline_add_white = 2131165393;
    public static final int ic_medium_outline_alert = 2131165394;
    public static final int ic_medium_outline_arrow_left = 2131165395;
    public static final int ic_medium_outline_bill_amount = 2131165396;
    public static final int ic_medium_outline_current_location = 2131165397;
    public static final int ic_medium_outline_date = 2131165398;
    public static final int ic_medium_outline_delivery = 2131165399;
    public static final int ic_medium_outline_edit = 2131165400;
    public static final int ic_medium_outline_faceid = 2131165401;
    public static final int ic_medium_outline_jpeg = 2131165402;
    public static final int ic_medium_outline_location = 2131165403;
    public static final int ic_medium_outline_lock = 2131165404;
    public static final int ic_medium_outline_more = 2131165405;
    public static final int ic_medium_outline_pdf = 2131165406;
    public static final int ic_medium_outline_remove = 2131165407;
    public static final int ic_medium_outline_search = 2131165408;
    public static final int ic_medium_outline_share_receipt_2 = 2131165409;
    public static final int ic_medium_outline_touchid = 2131165410;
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
    public static final int ic_medium_outlinetint_placeholder = 2131165450;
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
    public static final int ic_medium_sample_partner = 2131165471;
    /**
     * The three system voucher fields hold 2131165472, 2131165473 and 2131165474, and their names
     * differ only in the middle word. Their order is default, error, success, which is plain
     * alphabetical order, not any ranking of the states.
     */
    public static final int ic_medium_system_default_voucher = 2131165472;
    public static final int ic_medium_system_error_voucher = 2131165473;
    public static final int ic_medium_system_success_voucher = 2131165474;
    /**
     * The ic_mini_ fields run from 2131165475 to 2131165501, 27 fields with 27 consecutive values.
     * Within the run, the nontint_, outline_, qris_, system_ and tint_ sub-groups follow one
     * another in name order.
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
    public static final int ic_mini_outline_diagonal_arrow = 2131165488;
    public static final int ic_mini_qris_white = 2131165489;
    public static final int ic_mini_system_chevron_down = 2131165490;
    public static final int ic_mini_system_chevron_right = 2131165491;
    public static final int ic_mini_system_chevron_up = 2131165492;
    public static final int ic_mini_system_edit_profile = 2131165493;
    public static final int ic_mini_system_from_location = 2131165494;
    public static final int ic_mini_system_information = 2131165495;
    public static final int ic_mini_system_location = 2131165496;
    /**
     * The tint_ chevrons at 2131165497 to 2131165499 mirror the system_ chevrons at 2131165490 to
     * 2131165492, seven apart. The gap equals the count of fields between them and is not a rule
     * the class enforces.
     */
    public static final int ic_mini_tint_chevron_down = 2131165497;
    public static final int ic_mini_tint_chevron_right = 2131165498;
    public static final int ic_mini_tint_chevron_up = 2131165499;
    public static final int ic_mini_tint_close = 2131165500;
    public static final int ic_mini_tint_refresh = 2131165501;
    /**
     * The four ic_mtrl_ fields hold 2131165502 to 2131165505. They sort after every ic_mini_ field
     * because "mt" is above "mi".
     */
    public static final int ic_mtrl_checked_circle = 2131165502;
    public static final int ic_mtrl_chip_checked_black = 2131165503;
    public static final int ic_mtrl_chip_checked_circle = 2131165504;
    public static final int ic_mtrl_chip_close_circle = 2131165505;
    public static final int ic_navmobile_system_notification = 2131165506;
    public static final int ic_search_common = 2131165507;
    public static final int ic_sheet = 2131165508;
    public static final int ic_small_filled_info = 2131165509;
    public static final int ic_small_filled_promo = 2131165510;
    public static final int ic_small_filled_survey = 2131165511;
    public static final int ic_small_highlight_critical_infobox = 2131165512;
    public static final int ic_small_highlight_neutral_infobox = 2131165513;
    public static final int ic_small_highlight_warning_infobox = 2131165514;
    public static final int ic_small_payment_paylater = 2131165515;
    public static final int ic_small_triangle_coachmark = 2131165516;
    /**
     * The icon_ fields at 2131165517 to 2131165519 come after every ic_ field. Comparing "ic_"
     * with "ico", the underscore character is lower than 'o', so all ic_ names sort first.
     */
    public static final int icon_pinned = 2131165517;
    public static final int icon_read = 2131165518;
    public static final int icon_unread = 2131165519;
    /**
     * The il_ block holds 24 fields across 2131165520 to 2131165550, a span of 31 numbers. The
     * seven values inside it with no field are 2131165525, 2131165527, 2131165529, 2131165530,
     * 2131165537, 2131165543 and 2131165544.
     */
    public static final int il_big_hero_block = 2131165520;
    public static final int il_big_hero_branero = 2131165521;
    public static final int il_big_hero_placeholder = 2131165522;
    public static final int il_big_hero_session_timeout = 2131165523;
    public static final int il_big_hero_under_maintenance = 2131165524;
    /**
     * Holds 2131165526, one past 2131165525, which no field holds. The next two il_large_ fields
     * follow at 2131165528 and 2131165531, so neighbouring names in this run are two or three
     * apart rather than one.
     */
    public static final int il_large_graphicon_avatar = 2131165526;
    public static final int il_large_graphicon_placeholder = 2131165528;
    public static final int il_large_graphicon_search_not_found = 2131165531;
    public static final int il_large_map_location = 2131165532;
    public static final int il_medium_banner_maplocation = 2131165533;
    public static final int il_medium_graphicon_basic_info = 2131165534;
    public static final int il_medium_graphicon_critical_info = 2131165535;
    public static final int il_medium_graphicon_failed = 2131165536;
    /**
     * Holds 2131165538, two above il_medium_graphicon_failed at 2131165536; no field holds
     * 2131165537.
     */
    public static final int il_medium_graphicon_neutral_info = 2131165538;
    public static final int il_medium_graphicon_pending = 2131165539;
    public static final int il_medium_graphicon_success = 2131165540;
    public static final int il_medium_graphicon_warning_info = 2131165541;
    public static final int il_medium_inline_branero = 2131165542;
    /**
     * At 2131165545, this is three above il_medium_inline_branero at 2131165542, and neither
     * 2131165543 nor 2131165544 has a field.
     */
    public static final int il_medium_inline_placeholder = 2131165545;
    public static final int il_no_internet_connection = 2131165546;
    public static final int il_snackbar_error_status = 2131165547;
    public static final int il_snackbar_info_status = 2131165548;
    public static final int il_snackbar_success_status = 2131165549;
    public static final int il_snackbar_warning_status = 2131165550;
    /**
     * image_success_disbursement and the four input_text_style_ fields take the five consecutive
     * values 2131165551 to 2131165555.
     */
    public static final int image_success_disbursement = 2131165551;
    public static final int input_text_style_disable = 2131165552;
    public static final int input_text_style_error = 2131165553;
    public static final int input_text_style_focused = 2131165554;
    public static final int input_text_style_normal = 2131165555;
    /**
     * material_cursor_drawable takes 2131165557, so no field holds 2131165556. The ten material_
     * fields then run unbroken to 2131165566, and the ten mtrl_ fields continue straight on from
     * 2131165567 to 2131165576.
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
    /**
     * The eleven notification_ fields hold 2131165578 to 2131165588.
     * notify_panel_notification_icon_bg follows at 2131165589, because "notifi" sorts below
     * "notify".
     */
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
     * pv_invisible_image jumps to 2131165594, five above the 2131165589 before it, so 2131165590
     * through 2131165593 have no field. Together with the step that follows, this is the widest
     * gap between adjacent fields anywhere in the class.
     */
    public static final int pv_invisible_image = 2131165594;
    /**
     * selected_dot, at 2131165599, is again five above its neighbour, leaving 2131165595 to
     * 2131165598 with no field. selector_input_text_style then follows at 2131165600, a step of
     * one, since "selecte" sorts below "selecto".
     */
    public static final int selected_dot = 2131165599;
    public static final int selector_input_text_style = 2131165600;
    /**
     * The sg_ pair at 2131165602 and 2131165603 steps over 2131165601, the last number in the
     * class that no field holds. From here to the end, every value is consecutive.
     */
    public static final int sg_small_carding_co_branding_left = 2131165602;
    public static final int sg_small_carding_co_branding_right = 2131165603;
    /**
     * The sl_widget_ fields take 24 consecutive values, 2131165604 to 2131165627. Shorter names
     * such as sl_widget_radio come before the longer names that extend them.
     */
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
    public static final int sl_widget_radio = 2131165616;
    public static final int sl_widget_radio_default = 2131165617;
    public static final int sl_widget_radio_list = 2131165618;
    public static final int sl_widget_radio_payment_method = 2131165619;
    public static final int sl_widget_rating = 2131165620;
    public static final int sl_widget_segment = 2131165621;
    public static final int sl_widget_segment_text = 2131165622;
    public static final int sl_widget_stepper_indicator = 2131165623;
    public static final int sl_widget_stepper_name = 2131165624;
    public static final int sl_widget_switch_thumb = 2131165625;
    public static final int sl_widget_switch_track = 2131165626;
    public static final int sl_widget_tabbar = 2131165627;
    /**
     * The sp_ block runs 74 fields over 2131165628 to 2131165701 without a break. sp_cell and
     * sp_item come first, then nine sp_template_ fields ending at 2131165638, then 63 sp_widget_
     * fields from 2131165639.
     */
    public static final int sp_cell_divider = 2131165628;
    public static final int sp_item_payment_divider = 2131165629;
    public static final int sp_template_coachmark_info = 2131165630;
    public static final int sp_template_dialog_progress = 2131165631;
    public static final int sp_template_input_error = 2131165632;
    public static final int sp_template_input_filled = 2131165633;
    public static final int sp_template_input_unfilled = 2131165634;
    /**
     * sp_template_snack_bar sorts before sp_template_snackbar_error because the underscore after
     * "snack" is lower than 'b'. The two spellings are therefore separate fields at 2131165635 and
     * 2131165636.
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
    public static final int sp_widget_progress_bar_animation = 2131165672;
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
     * The ten ribbon fields hold 2131165684 to 2131165693. The bottom_ entries come before left
     * and right, and those come before top_, and each _indicator name comes just after the shorter
     * name it extends.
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
    /**
     * The four stepper_indicator fields hold 2131165697 to 2131165700, ordered finish, selected,
     * spacer, unselected by plain character order.
     */
    public static final int sp_widget_stepper_indicator_finish = 2131165697;
    public static final int sp_widget_stepper_indicator_selected = 2131165698;
    public static final int sp_widget_stepper_indicator_spacer = 2131165699;
    public static final int sp_widget_stepper_indicator_unselected = 2131165700;
    public static final int sp_widget_tab_indicator = 2131165701;
    /**
     * tab_selector, at 2131165702, sorts after every sp_ field because 't' comes after 's'. It is
     * one above sp_widget_tab_indicator, so no number is skipped across this prefix change.
     */
    public static final int tab_selector = 2131165702;
    /**
     * The test_ pair holds 2131165703 and 2131165704, consecutive like its neighbours.
     */
    public static final int test_custom_background = 2131165703;
    public static final int test_level_drawable = 2131165704;
    /**
     * The tooltip_ pair closes the class at 2131165705 and 2131165706, its largest values. The top
     * value sits 16317941 below Integer.MAX_VALUE, and 2131165706 minus 2131165192 is 514, so the
     * 496 fields cover 515 numbers.
     */
    public static final int tooltip_frame_dark = 2131165705;
    public static final int tooltip_frame_light = 2131165706;

    }
