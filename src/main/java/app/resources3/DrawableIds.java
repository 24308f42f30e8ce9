/*
 * Gathers named int constants in one class so other code can refer to each value by name instead
 * of by raw number. The class holds no methods or state; every field is a compile-time constant,
 * which the Java compiler copies into each class that reads it, so a changed value reaches callers
 * only after they are recompiled too.
 */
package app.resources3;

/**
 * Names appear in alphabetical order and the values ascend with them, which makes a duplicated or
 * misplaced value easy to spot when reading down the list.
 */
public final class DrawableIds {

	/**
	 * Lowest value in the list; later entries are not this value plus their position, so look each
	 * one up by name rather than computing it by offset.
	 */
	public static final int badges = 2131558400;

	public static final int ic_become_mitra = 2131558401;

	public static final int ic_contact_us = 2131558402;

	public static final int ic_default_alert = 2131558403;

	public static final int ic_default_merchant_logo = 2131558404;

	public static final int ic_empty_transaction = 2131558405;

	public static final int ic_forgot_password = 2131558406;

	/**
	 * The value jumps from 2131558406 to 2131558410 here, skipping three numbers, so no ID can be
	 * derived from its neighbour.
	 */
	public static final int ic_mini_system_from_location = 2131558410;

	public static final int ic_mini_system_location = 2131558411;

	public static final int ic_mini_system_refresh = 2131558412;

	/**
	 * Another jump, from 2131558412 to 2131558416.
	 */
	public static final int il_big_hero_development_feature = 2131558416;

	public static final int il_big_hero_rooted_device = 2131558417;

	public static final int il_failed_load = 2131558418;

	public static final int il_full_maintenance = 2131558419;

	public static final int il_general_caution = 2131558420;

	public static final int il_general_not_found = 2131558421;

	public static final int il_large_graphicon_circle_merchant = 2131558422;

	public static final int il_large_graphicon_create_document = 2131558423;

	public static final int il_large_graphicon_general_settings = 2131558424;

	public static final int il_large_graphicon_logout = 2131558425;

	public static final int il_large_graphicon_needmore_keyword = 2131558426;

	public static final int il_large_graphicon_search = 2131558427;

	public static final int il_large_graphicon_warning_pay_bill = 2131558428;

	public static final int il_medium_banner_mitra_qr = 2131558429;

	public static final int il_medium_banner_qr_amount = 2131558430;

	public static final int il_medium_graphicon_no_internet_connection = 2131558431;

	public static final int il_medium_inline_create_document = 2131558432;

	public static final int il_medium_inline_create_pin = 2131558433;

	public static final int il_medium_inline_download_history_done = 2131558434;

	public static final int il_medium_inline_empty_notifications = 2131558435;

	public static final int il_medium_inline_new_pass_sent = 2131558436;

	public static final int il_medium_inline_no_connection_internet = 2131558437;

	public static final int il_medium_inline_no_internet_access = 2131558438;

	public static final int il_medium_inline_password_incorrect = 2131558439;

	public static final int il_medium_inline_qr_not_available = 2131558440;

	public static final int il_medium_inline_success_change_password = 2131558441;

	public static final int il_medium_inline_transaction_failed = 2131558442;

	public static final int il_medium_inline_trx_notfound = 2131558443;

	public static final int il_medium_inline_username_not_found = 2131558444;

	public static final int il_medium_inline_username_password_incorrect = 2131558445;

	public static final int il_medium_placeholder = 2131558446;

	/**
	 * Nearly the same name as il_medium_inline_new_pass_sent but with a separate value (2131558447
	 * versus 2131558436), so the two names are not interchangeable.
	 */
	public static final int ill_medium_inline_new_pass_sent = 2131558447;

	public static final int ill_medium_input_phone_number = 2131558448;

	public static final int ill_medium_registration_not_available = 2131558449;

	public static final int ill_medium_registration_on_process = 2131558450;

	public static final int image_axis = 2131558451;

	public static final int image_empty_data = 2131558452;

	public static final int image_im3 = 2131558453;

	public static final int image_incorrect_credential = 2131558454;

	public static final int image_insuficient_balance = 2131558455;

	public static final int image_msisdn_already_used = 2131558456;

	public static final int image_no_internet_connection = 2131558457;

	public static final int image_smartfren = 2131558458;

	public static final int image_telkomsel = 2131558459;

	public static final int image_tri = 2131558460;

	public static final int image_unauthorized = 2131558461;

	public static final int image_user_disabled = 2131558462;

	public static final int image_xl = 2131558463;

	public static final int logo_mila = 2131558464;

	public static final int mila_ilus_info_create_pin = 2131558465;

	public static final int mila_ilus_success_create_pin = 2131558466;

}
