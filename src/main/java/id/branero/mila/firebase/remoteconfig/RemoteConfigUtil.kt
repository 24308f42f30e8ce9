/*
 * Holds string keys for remote settings toggling registration, OTP, forgot-password and expense
 * features; every key ends in _prod.
 */
package id.branero.mila.firebase.remoteconfig

object RemoteConfigUtil {

    val KEY_IS_REGISTRATION_ENABLED = "is_registration_enabled_prod"
    val KEY_IS_OTP_ENABLED = "is_otp_enabled_prod"

    val KEY_IS_FORGOT_PASS_METHOD_ENABLED = "is_forgot_pass_method_enabled_prod"
    val KEY_IS_EXPENSE_ENABLED = "is_expense_enabled_prod"
    val KEY_IS_FORGOT_PASS_FEATURE_ENABLED = "is_forgot_pass_feature_enabled_prod"
    val KEY_IS_NEW_FORGOT_PASS_FEATURE_ENABLED =
        "is_new_forgot_pass_feature_enabled_prod"
    /**
     * Differs from the key above only by the _v2 segment.
     */
    val KEY_IS_NEW_FORGOT_PASS_FEATURE_ENABLED_V2 =
        "is_new_forgot_pass_feature_enabled_v2_prod"


}
