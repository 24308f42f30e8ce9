/*
 * Turns an error code string into a ready-to-show ErrorDialog. The dialog's title, message, button
 * labels and icon come from the Android resources of the held Context. mapErrorCode is the single
 * entry point: it matches the code against fixed string cases, falls back to a generic not-found
 * dialog for anything unmatched, and returns a dialog built from ErrorDialog's defaults when no
 * Context is held. For SP001, SP002-email and SP002-phone it also parses the mutable body field as
 * JSON through Gson and one of the nested TypeToken classes, so callers must assign body before
 * calling mapErrorCode with those codes. A parse or formatting failure is logged and sent to
 * CrashReporter, and leaves that dialog's message empty instead of throwing.
 */
package app.errors3

import android.content.Context
import app.crash.CrashReporter
import app.resources3.DrawableIds
import app.resources3.StringRes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import model.ValidateForgotPasswordValueErrorData
import model.ValidateUsernameErrorData

/**
 * Both the class and its context are open, so a subclass can supply the Context differently or
 * override mapErrorCode entirely. A null context is accepted at construction and only handled when
 * mapping.
 */
open class ErrorDialogMapper(
    open val context: Context?
) {

    // JSON error payload used to fill in the SP001 / SP002 messages
    var body: String = ""

    /**
     * Builds a new ErrorDialog on every call, resolving each label through context.getString, so
     * the text follows the Context's current resource configuration. Many codes share one dialog:
     * "01", "06", "08" to "12", "99", "403" and "406" all produce the unknown-error dialog with a
     * close action, and "400", "404" and "408" all produce the timeout dialog with retry and close
     * actions. Unlisted codes fall to the else branch, for example "405" yields the not-found
     * dialog.
     */
    open fun mapErrorCode(errorCode: String): ErrorDialog {

        // The open property is copied into a local val because Kotlin cannot smart-cast an open
        // property to non-null. This also gives every branch the same Context even if an override
        // returns different values on each read. With no Context there are no resources to read,
        // so the early return skips every branch below.
        val context = context ?: return ErrorDialog()

        // Matching uses exact, case-sensitive string equality, so leading zeros and suffixes
        // matter. "02", "2" and "002" are different cases, "033" and "0333" map to different
        // dialogs, and "SP002" alone matches none of the SP002 variants and falls to else. Each
        // branch returns directly, so nothing after the when runs.
        when (errorCode) {
            "100001" -> return ErrorDialog(
                title = context.getString(StringRes.label_register_alert_title),
                message = context.getString(StringRes.label_register_alert_message),
                iconRes = DrawableIds.ic_become_mitra,
                primaryActionLabel = context.getString(StringRes.action_register_button_label)
            )

            "100002" -> return ErrorDialog(
                title = context.getString(StringRes.label_forgot_password_alert_title),
                message = context.getString(StringRes.label_forgot_password_alert_message),
                iconRes = DrawableIds.ic_forgot_password,
                primaryActionLabel = context.getString(StringRes.action_forgot_password_button_label)
            )

            "100003" -> return ErrorDialog(
                title = context.getString(StringRes.label_contact_us_alert_title),
                message = context.getString(StringRes.label_contact_us_alert_message),
                iconRes = DrawableIds.ic_contact_us,
                primaryActionLabel = context.getString(StringRes.action_contact_us_button_label)
            )

            "100004" -> return ErrorDialog(
                title = context.getString(StringRes.label_today_revenue_alert_title),
                message = context.getString(StringRes.label_today_revenue_alert_message),
                primaryActionLabel = context.getString(StringRes.action_today_revenue_button_label)
            )

            "100005" -> return ErrorDialog(
                title = context.getString(StringRes.label_deposit_alert_title),
                message = context.getString(StringRes.label_deposit_alert_message),
                primaryActionLabel = context.getString(StringRes.action_deposit_button_label)
            )

            "100006" -> return ErrorDialog(
                title = context.getString(StringRes.error_device_rooted_title),
                message = context.getString(StringRes.error_device_rooted_message),
                iconRes = DrawableIds.image_unauthorized,
                primaryActionLabel = context.getString(StringRes.action_exit)
            )

            "100007" -> return ErrorDialog(
                title = context.getString(StringRes.error_no_data_title),
                message = context.getString(StringRes.error_no_data_message),
                iconRes = DrawableIds.image_empty_data,
                primaryActionLabel = context.getString(StringRes.action_close)
            )

            "100008" -> return ErrorDialog(
                title = context.getString(StringRes.mila_alert_bottomsheet_label_password_cannot_be_used),
                message = context.getString(StringRes.mila_alert_bottomsheet_desc_password_cannot_be_used),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.mila_alert_bottomsheet_action_password_cannot_be_used),
            )

            "100009" -> return ErrorDialog(
                title = "Kode QR Belum Dapat Diunduh",
                message = "Kode QR masih diverifikasi dan belum dapat diunduh atau dibagikan. Mohon cek kembali secara berkala",
                iconRes = DrawableIds.il_medium_inline_qr_not_available,
                primaryActionLabel = "Oke, Saya Mengerti",
            )

            "100010" -> return ErrorDialog(
                title = context.getString(StringRes.error_bottomsheet_label_downloadsuccess),
                message = context.getString(StringRes.error_bottomsheet_desc_downloadsuccess),
                iconRes = DrawableIds.il_medium_inline_download_history_done,
                primaryActionLabel = context.getString(StringRes.error_bottomsheet_action_downloadsuccess),
            )

            "01" -> return ErrorDialog(
                title = context.getString(StringRes.error_unknown_title),
                message = context.getString(StringRes.error_unknown_message),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.action_close)
            )

            "400", "404", "408" -> return ErrorDialog(
                title = context.getString(StringRes.error_timeout_title),
                message = context.getString(StringRes.error_timeout_message),
                iconRes = DrawableIds.image_no_internet_connection,
                primaryActionLabel = context.getString(StringRes.action_try_again_label),
                secondActionLabel = context.getString(StringRes.action_close)
            )

            "401" -> return ErrorDialog(
                title = context.getString(StringRes.error_unauthorized_title),
                message = context.getString(StringRes.error_unauthorized_message),
                iconRes = DrawableIds.image_unauthorized,
                primaryActionLabel = context.getString(StringRes.action_relogin),
            )

            "02", "03" -> return ErrorDialog(
                title = context.getString(StringRes.error_user_not_found_title),
                message = context.getString(StringRes.error_user_not_found_message),
                iconRes = DrawableIds.il_medium_inline_username_password_incorrect,
                primaryActionLabel = context.getString(StringRes.mila_common_emptystate_button_label_ok),
            )

            "033" -> return ErrorDialog(
                title = context.getString(StringRes.error_user_not_found_transaction_title),
                message = context.getString(StringRes.error_user_not_found_transaction_message),
                iconRes = DrawableIds.il_medium_inline_password_incorrect,
                primaryActionLabel = context.getString(StringRes.action_ok),
                secondActionLabel = ""
            )

            "023" -> return ErrorDialog(
                title = context.getString(StringRes.mila_common_emptystate_label_user_not_found),
                message = context.getString(StringRes.mila_common_emptystate_desc_user_not_found),
                iconRes = DrawableIds.il_medium_inline_username_not_found,
                primaryActionLabel = context.getString(StringRes.mila_common_emptystate_button_label_ok),
            )

            "04", "1916" -> return ErrorDialog(
                title = context.getString(StringRes.error_user_disable_title),
                message = context.getString(StringRes.error_user_disable_message),
                iconRes = DrawableIds.image_user_disabled,
                primaryActionLabel = context.getString(StringRes.action_change_password),
            )

            "06", "08", "09", "10", "11", "12", "99" -> return ErrorDialog(
                title = context.getString(StringRes.error_unknown_title),
                message = context.getString(StringRes.error_unknown_message),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.action_close)
            )

            "13", "14" -> return ErrorDialog(
                title = context.getString(StringRes.error_merchant_not_found_title),
                message = context.getString(StringRes.error_merchant_not_found_message),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.action_relogin),
            )

            "07" -> return ErrorDialog(
                title = context.getString(StringRes.error_generate_qr_code_gpn_title),
                message = context.getString(StringRes.error_generate_qr_code_gpn_message),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.mila_common_bottomsheet_action_no_connection_retry),
            )

            "15" -> return ErrorDialog(
                title = context.getString(StringRes.error_refund_transaction_failed_title),
                message = context.getString(StringRes.error_refund_transaction_failed_message),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.action_close),
            )

            "16" -> return ErrorDialog(
                title = context.getString(StringRes.error_refund_failed_title),
                message = context.getString(StringRes.error_refund_failed_message),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.action_close),
            )

            "17" -> return ErrorDialog(
                title = context.getString(StringRes.error_refund_transaction_failed_password_not_match_title),
                message = context.getString(StringRes.error_refund_transaction_failed_password_not_match_message),
                iconRes = DrawableIds.il_medium_inline_password_incorrect,
                primaryActionLabel = context.getString(StringRes.action_try_again_label),
            )

            "18" -> return ErrorDialog(
                title = context.getString(StringRes.mila_alert_bottomsheet_label_wrong_password),
                message = context.getString(StringRes.mila_alert_bottomsheet_desc_wrong_password),
                iconRes = DrawableIds.il_medium_inline_password_incorrect,
                primaryActionLabel = context.getString(StringRes.mila_alert_bottomsheet_action_password_cannot_be_used),
            )

            "19" -> return ErrorDialog(
                title = context.getString(StringRes.error_msisdn_already_used_title),
                message = context.getString(StringRes.error_msisdn_already_used_message),
                iconRes = DrawableIds.image_msisdn_already_used,
                primaryActionLabel = context.getString(StringRes.action_ok_understand),
            )

            "403", "406" -> return ErrorDialog(
                title = context.getString(StringRes.error_unknown_title),
                message = context.getString(StringRes.error_unknown_message),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.action_close),
            )

            "51" -> return ErrorDialog(
                title = context.getString(StringRes.error_insuficient_balance_title),
                message = context.getString(StringRes.error_insuficient_balance_message),
                iconRes = DrawableIds.image_insuficient_balance,
                primaryActionLabel = context.getString(StringRes.action_close),
            )

            "53" -> return ErrorDialog(
                title = context.getString(StringRes.error_insuficient_income_balance_title),
                message = context.getString(StringRes.error_insuficient_income_balance_message),
                iconRes = DrawableIds.image_insuficient_balance,
                primaryActionLabel = context.getString(StringRes.action_close),
            )

            "900" -> return ErrorDialog(
                title = context.getString(StringRes.error_failed_transaction_title),
                message = context.getString(StringRes.error_failed_transaction_message),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.action_close),
            )

            "422" -> return ErrorDialog(
                title = context.getString(StringRes.mila_paymerchant_label_undefined_qr_code),
                message = context.getString(StringRes.mila_paymerchant_desc_undefined_qr_code),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.mila_paymerchant_action_undefined_qr_code),
            )

            "0333" -> return ErrorDialog(
                title = context.getString(StringRes.error_maintenance_title),
                message = context.getString(StringRes.error_maintenance_message),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.mila_common_bottomsheet_action_no_connection_retry),
            )

            "1002" -> return ErrorDialog(
                title = context.getString(StringRes.error_bill_not_found_title),
                message = context.getString(StringRes.error_bill_not_found_message),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.action_ok),
            )

            "C1" -> return ErrorDialog(
                title = context.getString(StringRes.mila_paymerchant_label_not_eligible_merchant),
                message = context.getString(StringRes.mila_paymerchant_desc_not_eligible_merchant),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.mila_paymerchant_action_not_eligible_merchant),
            )

            "C2" -> return ErrorDialog(
                title = context.getString(StringRes.mila_paymerchant_bottomsheet_label_parentnotwhitelisted),
                message = context.getString(StringRes.mila_paymerchant_bottomsheet_desc_parentnotwhitelisted),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.mila_paymerchant_bottomsheet_action_parentnotwhitelisted),
            )

            "B5" -> return ErrorDialog(
                title = context.getString(StringRes.mila_paymerchant_label_undefined_mid),
                message = context.getString(StringRes.mila_paymerchant_desc_undefined_mid),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.mila_paymerchant_action_undefined_mid),
            )

            "SP001" -> return ErrorDialog(
                title = context.getString(StringRes.error_failed_username_not_found_title),
                message = try {
                    // The body field is read at this moment, so it must already hold the JSON for
                    // this error. A new Gson instance is created per call, and the explicit Type
                    // from UsernameErrorTypeToken tells Gson which class to build. Malformed or
                    // mismatched JSON throws here and is handled by the catch below.
                    val usernameErrorData = Gson().fromJson<ValidateUsernameErrorData>(
                        body,
                        UsernameErrorTypeToken().type
                    )
                    // The two parsed values fill the format placeholders of the message resource
                    // in argument order. For example, countUsername 2 and maxWrongUsername 3 put 2
                    // in the first placeholder and 3 in the second. A null result or a placeholder
                    // that does not match the argument types also throws and lands in the catch.
                    context.getString(
                        StringRes.error_failed_username_not_found_message,
                        usernameErrorData.countUsername,
                        usernameErrorData.maxWrongUsername
                    )
                } catch (ex: Exception) {
                    // The trace goes to standard error only. The recordException call below is
                    // what makes the failure visible outside the device.
                    ex.printStackTrace()
                    // The failure is recorded without rethrowing, so the dialog is still returned
                    // with its title, icon and button. Only the message is affected, and it
                    // becomes the empty string on the next line.
                    CrashReporter.instance.recordException(ex)
                    ""
                },
                iconRes = DrawableIds.image_msisdn_already_used,
                primaryActionLabel = context.getString(StringRes.action_ok_understand),
            )

            "SP002-email" -> return ErrorDialog(
                title = context.getString(StringRes.error_failed_identity_email_not_found_title),
                message = try {
                    // EmailErrorTypeToken describes the same type as PhoneErrorTypeToken,
                    // ValidateForgotPasswordValueErrorData. Either would make Gson produce the
                    // same object, so the choice between them changes nothing in parsing.
                    val typeToken =
                        EmailErrorTypeToken().type
                    // Same body field and same parsing path as the SP001 case, but the result is
                    // read through countWrongData and maxWrongData instead of the
                    // username-specific fields.
                    val error =
                        Gson().fromJson<ValidateForgotPasswordValueErrorData>(body, typeToken)
                    // countWrongData fills the first placeholder and maxWrongData the second. For
                    // example, values 1 and 5 give a message built from the email resource with 1
                    // and then 5.
                    context.getString(
                        StringRes.error_failed_identity_email_not_found_message,
                        error.countWrongData,
                        error.maxWrongData
                    )
                } catch (ex: Exception) {
                    // Local trace of the parse or format failure. Reporting and the empty-message
                    // fallback follow.
                    ex.printStackTrace()
                    // Reporting without rethrowing keeps the email dialog showable even when body
                    // cannot be parsed.
                    CrashReporter.instance.recordException(ex)
                    ""
                },
                iconRes = DrawableIds.image_msisdn_already_used,
                primaryActionLabel = context.getString(StringRes.action_ok_understand),
            )

            "SP002-phone" -> return ErrorDialog(
                title = context.getString(StringRes.error_failed_phone_number_not_found_title),
                message = try {
                    // Same type resolution as the email case. Only the resources used for the text
                    // and the icon differ.
                    val typeToken =
                        PhoneErrorTypeToken().type
                    // Parses the shared body field again. A body left over from an earlier SP001
                    // call can parse without error if it is valid JSON, since unmatched fields are
                    // simply left unset.
                    val error =
                        Gson().fromJson<ValidateForgotPasswordValueErrorData>(body, typeToken)
                    // countWrongData and maxWrongData fill the phone message's placeholders in
                    // that order. For example, 4 and 5 appear as 4 then 5.
                    context.getString(
                        StringRes.error_failed_phone_number_not_found_message,
                        error.countWrongData,
                        error.maxWrongData
                    )
                } catch (ex: Exception) {
                    // Local trace of the failure before it is sent to crash reporting.
                    ex.printStackTrace()
                    // As in the other two parsing cases, the exception is swallowed after
                    // recording. The phone dialog is returned with an empty message.
                    CrashReporter.instance.recordException(ex)
                    ""
                },
                iconRes = DrawableIds.il_medium_inline_username_not_found,
                primaryActionLabel = context.getString(StringRes.action_ok_understand),
            )

            "SP002-no" -> return ErrorDialog(
                title = context.getString(StringRes.error_failed_identity_not_found_title),
                message = context.getString(StringRes.error_failed_identity_not_found_message),
                iconRes = DrawableIds.il_medium_inline_username_not_found,
                primaryActionLabel = context.getString(StringRes.action_ok),
            )

            "SP005" -> return ErrorDialog(
                title = context.getString(StringRes.mila_alert_bottomsheet_label_password_cannot_be_used),
                message = context.getString(StringRes.mila_alert_bottomsheet_desc_password_cannot_be_used),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.mila_alert_bottomsheet_action_password_cannot_be_used),
            )

            "100010" -> return ErrorDialog(
                title = context.getString(StringRes.error_bottomsheet_label_downloadsuccess),
                message = context.getString(StringRes.error_bottomsheet_desc_downloadsuccess),
                iconRes = DrawableIds.il_medium_inline_download_history_done,
                primaryActionLabel = context.getString(StringRes.error_bottomsheet_action_downloadsuccess),
            )

            else -> return ErrorDialog(
                title = context.getString(StringRes.error_not_found_title),
                message = context.getString(StringRes.error_not_found_message),
                iconRes = DrawableIds.il_medium_inline_transaction_failed,
                primaryActionLabel = context.getString(StringRes.action_close),
            )
        }
    }

    /**
     * An empty subclass of Gson's TypeToken. Subclassing records the type argument in the class's
     * generic superclass, which TypeToken reads to expose ValidateUsernameErrorData through .type
     * for fromJson.
     */
    class UsernameErrorTypeToken : TypeToken<ValidateUsernameErrorData>()

    /**
     * Captures ValidateForgotPasswordValueErrorData the same way. It is used only by the
     * SP002-email branch.
     */
    class EmailErrorTypeToken : TypeToken<ValidateForgotPasswordValueErrorData>()

    /**
     * Captures the same type as EmailErrorTypeToken. It is used only by the SP002-phone branch.
     */
    class PhoneErrorTypeToken : TypeToken<ValidateForgotPasswordValueErrorData>()

}
