/*
 * Turns an error code, or a BottomSheetContent supplied by the caller, into the text, image and
 * button labels of an AppDialog, and then shows that dialog. showBottomSheet is the only public
 * entry point. It picks the content, loads it into a new or reused dialog, wires the button and
 * cancel callbacks, and shows the dialog from a coroutine after hiding the keyboard. buildSheet
 * maps each known code to a freshly built BottomSheetContent, and a few codes parse a JSON payload
 * to put counts into the message. After that, any non-empty fields of the caller's sheet replace
 * the built ones. Unknown codes, including the empty string, fall back to the generic not-found
 * content, and the three TypeToken subclasses give Gson the target type for those payloads.
 */
package app.bottomsheet

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.crash.CrashReporter
import app.resources3.DrawableIds
import app.resources3.StringRes
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.ValidateForgotPasswordValueErrorData
import model.ValidateUsernameErrorData
import ui.extensions.hideKeyboard

/**
 * Keeps no fields of its own. Every call builds its content from the Context it is given, so
 * nothing carries over between calls except a dialog the caller passes back in.
 */
object BottomSheetDialogs {

    // ── Build content from error code ─────────────────────────────────────────

    /**
     * Builds a [BottomSheetContent] for the given [errorCode], optionally
     * overriding individual fields with non-empty properties from [sheet].
     */
    private fun buildSheet(
        context: Context,
        errorCode: String,
        errorJsonData: String,
        sheet: BottomSheetContent?
    ): BottomSheetContent {

        // Matching is exact and case-sensitive on the whole string, so "SP002", "sp001" or " 51"
        // all reach the else branch. Codes that share a sheet are listed together in one branch or
        // call one shared builder. "100008" and "SP005" build identical content.
        val content = when (errorCode) {

            "SP002-no" -> BottomSheetContent(
                context.getString(StringRes.error_failed_identity_not_found_title),
                context.getString(StringRes.error_failed_identity_not_found_message),
                DrawableIds.il_medium_inline_username_not_found,
                context.getString(StringRes.action_ok)
            )

            // ── Identity not found: email ─────────────────────────────────
            "SP002-email" -> {
                // The title is resolved before parsing, so it is present even when the JSON
                // payload cannot be read.
                val title = context.getString(StringRes.error_failed_identity_email_not_found_title)
                // Any exception from parsing errorJsonData or formatting the string leaves the
                // message empty instead of failing the whole sheet. A non-empty message in the
                // caller's sheet can still replace that empty message in the override step below.
                val message = try {
                    // A new Gson instance is created per call. EmailErrorTypeToken supplies
                    // ValidateForgotPasswordValueErrorData as the target type.
                    val data = Gson().fromJson<ValidateForgotPasswordValueErrorData>(
                        errorJsonData, EmailErrorTypeToken().type
                    )
                    // countWrongData and maxWrongData fill the format arguments of the message
                    // resource in that order. For example, a payload with countWrongData 2 and
                    // maxWrongData 5 produces the message with 2 in its first slot and 5 in its
                    // second.
                    context.getString(
                        StringRes.error_failed_identity_email_not_found_message,
                        data.countWrongData, data.maxWrongData
                    )
                } catch (e: Exception) {
                    // The failure is printed and also sent to CrashReporter, then swallowed, so
                    // the user still gets the sheet with only the title and button.
                    e.printStackTrace()
                    CrashReporter.instance.report(e)
                    ""
                }
                // The email branch uses the msisdn-already-used image, while the phone branch uses
                // the username-not-found image. Both use the same understood button label.
                BottomSheetContent(
                    title, message,
                    DrawableIds.image_msisdn_already_used,
                    context.getString(StringRes.action_ok_understand)
                )
            }

            // ── Identity not found: phone ─────────────────────────────────
            "SP002-phone" -> {
                val title = context.getString(StringRes.error_failed_phone_number_not_found_title)
                // Uses the same parse-and-fallback steps as the email branch. PhoneErrorTypeToken
                // names the same data class, and the counts go into the phone message resource.
                val message = try {
                    val data = Gson().fromJson<ValidateForgotPasswordValueErrorData>(
                        errorJsonData, PhoneErrorTypeToken().type
                    )
                    context.getString(
                        StringRes.error_failed_phone_number_not_found_message,
                        data.countWrongData, data.maxWrongData
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReporter.instance.report(e)
                    ""
                }
                BottomSheetContent(
                    title, message,
                    DrawableIds.il_medium_inline_username_not_found,
                    context.getString(StringRes.action_ok_understand)
                )
            }

            // ── QR / payment errors ───────────────────────────────────────
            "51" -> BottomSheetContent(
                context.getString(StringRes.error_insuficient_balance_title),
                context.getString(StringRes.error_insuficient_balance_message),
                DrawableIds.image_insuficient_balance,
                context.getString(StringRes.action_close)
            )

            "53" -> BottomSheetContent(
                context.getString(StringRes.error_insuficient_income_balance_title),
                context.getString(StringRes.error_insuficient_income_balance_message),
                DrawableIds.image_insuficient_balance,
                context.getString(StringRes.action_close)
            )

            "B5" -> BottomSheetContent(
                context.getString(StringRes.mila_paymerchant_label_undefined_mid),
                context.getString(StringRes.mila_paymerchant_desc_undefined_mid),
                DrawableIds.il_medium_inline_transaction_failed,
                context.getString(StringRes.mila_paymerchant_action_undefined_mid)
            )

            "13", "14" -> merchantNotFoundSheet(context)

            "023" -> BottomSheetContent(
                context.getString(StringRes.mila_common_emptystate_label_user_not_found),
                context.getString(StringRes.mila_common_emptystate_desc_user_not_found),
                DrawableIds.il_medium_inline_username_not_found,
                context.getString(StringRes.mila_common_emptystate_button_label_ok)
            )

            "033" -> BottomSheetContent(
                context.getString(StringRes.error_user_not_found_transaction_title),
                context.getString(StringRes.error_user_not_found_transaction_message),
                DrawableIds.il_medium_inline_password_incorrect,
                context.getString(StringRes.action_ok)
            )

            "422" -> BottomSheetContent(
                context.getString(StringRes.mila_paymerchant_label_undefined_qr_code),
                context.getString(StringRes.mila_paymerchant_desc_undefined_qr_code),
                DrawableIds.il_medium_inline_transaction_failed,
                context.getString(StringRes.mila_paymerchant_action_undefined_qr_code)
            )

            "900" -> BottomSheetContent(
                context.getString(StringRes.error_failed_transaction_title),
                context.getString(StringRes.error_failed_transaction_message),
                DrawableIds.il_medium_inline_transaction_failed,
                context.getString(StringRes.action_close)
            )

            "0333" -> BottomSheetContent(
                context.getString(StringRes.error_maintenance_title),
                context.getString(StringRes.error_maintenance_message),
                DrawableIds.il_medium_inline_transaction_failed,
                context.getString(StringRes.mila_common_bottomsheet_action_no_connection_retry)
            )

            "1002" -> BottomSheetContent(
                context.getString(StringRes.error_bill_not_found_title),
                context.getString(StringRes.error_bill_not_found_message),
                DrawableIds.il_medium_inline_transaction_failed,
                context.getString(StringRes.action_ok)
            )

            // ── Auth / account ────────────────────────────────────────────
            "401" -> BottomSheetContent(
                context.getString(StringRes.error_unauthorized_title),
                context.getString(StringRes.error_unauthorized_message),
                DrawableIds.image_unauthorized,
                context.getString(StringRes.action_relogin)
            )

            "04", "1916" -> userDisabledSheet(context)

            "02", "03" -> BottomSheetContent(
                context.getString(StringRes.error_user_not_found_title),
                context.getString(StringRes.error_user_not_found_message),
                DrawableIds.il_medium_inline_username_password_incorrect,
                context.getString(StringRes.mila_common_emptystate_button_label_ok)
            )

            "100001" -> BottomSheetContent(
                context.getString(StringRes.label_register_alert_title),
                context.getString(StringRes.label_register_alert_message),
                DrawableIds.ic_become_mitra,
                context.getString(StringRes.action_register_button_label)
            )

            "19" -> BottomSheetContent(
                context.getString(StringRes.error_msisdn_already_used_title),
                context.getString(StringRes.error_msisdn_already_used_message),
                DrawableIds.image_msisdn_already_used,
                context.getString(StringRes.action_ok_understand)
            )

            "18" -> BottomSheetContent(
                context.getString(StringRes.mila_alert_bottomsheet_label_wrong_password),
                context.getString(StringRes.mila_alert_bottomsheet_desc_wrong_password),
                DrawableIds.il_medium_inline_password_incorrect,
                context.getString(StringRes.mila_alert_bottomsheet_action_password_cannot_be_used)
            )

            "100002" -> BottomSheetContent(
                context.getString(StringRes.label_forgot_password_alert_title),
                context.getString(StringRes.label_forgot_password_alert_message),
                DrawableIds.ic_forgot_password,
                context.getString(StringRes.action_forgot_password_button_label)
            )

            "SP001" -> {
                // The title is fixed before parsing, so a bad payload still yields a titled sheet.
                val title = context.getString(StringRes.error_failed_username_not_found_title)
                val message = try {
                    // Parses into ValidateUsernameErrorData, and countUsername then
                    // maxWrongUsername fill the message's two format arguments. Any failure leaves
                    // the message empty, as in the SP002 branches.
                    val data = Gson().fromJson<ValidateUsernameErrorData>(
                        errorJsonData, UsernameErrorTypeToken().type
                    )
                    context.getString(
                        StringRes.error_failed_username_not_found_message,
                        data.countUsername, data.maxWrongUsername
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReporter.instance.report(e)
                    ""
                }
                // Shares its image and button label with the email branch.
                BottomSheetContent(
                    title, message,
                    DrawableIds.image_msisdn_already_used,
                    context.getString(StringRes.action_ok_understand)
                )
            }

            "07" -> BottomSheetContent(
                context.getString(StringRes.error_generate_qr_code_gpn_title),
                context.getString(StringRes.error_generate_qr_code_gpn_message),
                DrawableIds.il_medium_inline_transaction_failed,
                context.getString(StringRes.mila_common_bottomsheet_action_no_connection_retry)
            )

            "100010" -> BottomSheetContent(
                context.getString(StringRes.error_bottomsheet_label_downloadsuccess),
                context.getString(StringRes.error_bottomsheet_desc_downloadsuccess),
                DrawableIds.il_medium_inline_download_history_done,
                context.getString(StringRes.error_bottomsheet_action_downloadsuccess)
            )

            "09",
            "10", "11", "12",
            "99",
            "01", "06", "08",
            "403", "406" -> unknownSheet(context)

            "400", "408", "404" -> timeoutSheet(context)

            "100006" -> BottomSheetContent(
                context.getString(StringRes.error_device_rooted_title),
                context.getString(StringRes.error_device_rooted_message),
                DrawableIds.image_unauthorized,
                context.getString(StringRes.action_exit)
            )

            "100008" -> BottomSheetContent(
                context.getString(StringRes.mila_alert_bottomsheet_label_password_cannot_be_used),
                context.getString(StringRes.mila_alert_bottomsheet_desc_password_cannot_be_used),
                DrawableIds.il_medium_inline_transaction_failed,
                context.getString(StringRes.mila_alert_bottomsheet_action_password_cannot_be_used)
            )

            "100004" -> BottomSheetContent(
                context.getString(StringRes.label_today_revenue_alert_title),
                context.getString(StringRes.label_today_revenue_alert_message),
                primaryLabel = context.getString(StringRes.action_today_revenue_button_label)
            )

            "100005" -> BottomSheetContent(
                context.getString(StringRes.label_deposit_alert_title),
                context.getString(StringRes.label_deposit_alert_message),
                primaryLabel = context.getString(StringRes.action_deposit_button_label)
            )

            "100003" -> BottomSheetContent(
                context.getString(StringRes.label_contact_us_alert_title),
                context.getString(StringRes.label_contact_us_alert_message),
                DrawableIds.ic_contact_us,
                context.getString(StringRes.action_contact_us_button_label)
            )

            "C2" -> BottomSheetContent(
                context.getString(StringRes.mila_paymerchant_bottomsheet_label_parentnotwhitelisted),
                context.getString(StringRes.mila_paymerchant_bottomsheet_desc_parentnotwhitelisted),
                DrawableIds.il_medium_inline_transaction_failed,
                context.getString(StringRes.mila_paymerchant_bottomsheet_action_parentnotwhitelisted)
            )

            "C1" -> BottomSheetContent(
                context.getString(StringRes.mila_paymerchant_label_not_eligible_merchant),
                context.getString(StringRes.mila_paymerchant_desc_not_eligible_merchant),
                DrawableIds.il_medium_inline_transaction_failed,
                context.getString(StringRes.mila_paymerchant_action_not_eligible_merchant)
            )

            "15" -> BottomSheetContent(
                context.getString(StringRes.error_refund_transaction_failed_title),
                context.getString(StringRes.error_refund_transaction_failed_message),
                DrawableIds.il_medium_inline_transaction_failed,
                context.getString(StringRes.action_close)
            )

            "16" -> BottomSheetContent(
                context.getString(StringRes.error_refund_failed_title),
                context.getString(StringRes.error_refund_failed_message),
                DrawableIds.il_medium_inline_transaction_failed,
                context.getString(StringRes.action_close)
            )

            "17" -> BottomSheetContent(
                context.getString(StringRes.error_refund_transaction_failed_password_not_match_title),
                context.getString(StringRes.error_refund_transaction_failed_password_not_match_message),
                DrawableIds.il_medium_inline_password_incorrect,
                context.getString(StringRes.action_try_again_label)
            )

            "SP005" -> BottomSheetContent(
                context.getString(StringRes.mila_alert_bottomsheet_label_password_cannot_be_used),
                context.getString(StringRes.mila_alert_bottomsheet_desc_password_cannot_be_used),
                DrawableIds.il_medium_inline_transaction_failed,
                context.getString(StringRes.mila_alert_bottomsheet_action_password_cannot_be_used)
            )

            "100009" -> BottomSheetContent(
                "Kode QR Belum Dapat Diunduh",
                "Kode QR masih diverifikasi dan belum dapat diunduh atau dibagikan. Mohon cek kembali secara berkala",
                DrawableIds.il_medium_inline_qr_not_available,
                "Oke, Saya Mengerti"
            )

            "100007" -> BottomSheetContent(
                context.getString(StringRes.error_no_data_title),
                context.getString(StringRes.error_no_data_message),
                DrawableIds.image_empty_data,
                context.getString(StringRes.action_close)
            )

            else -> notFoundSheet(context)
        }

        // ── Override with non-empty fields from caller's sheet parameter ──
        if (sheet != null) {
            // Each field is replaced only when the caller's value is non-empty, so a caller can
            // change just one field. For example, a sheet with title "Oops" and an empty message
            // keeps the code's message but shows "Oops" as the title.
            if (sheet.title.isNotEmpty())          content.title          = sheet.title
            if (sheet.message.isNotEmpty())        content.message        = sheet.message
            // An image id counts as set only when it is greater than zero. A value of 0 or below
            // keeps the image chosen by the error code.
            if (sheet.imageRes > 0)                content.imageRes       = sheet.imageRes
            if (sheet.primaryLabel.isNotEmpty())   content.primaryLabel   = sheet.primaryLabel
            // Setting a non-empty secondaryLabel here is how a single-button sheet gains a second
            // button in showBottomSheet.
            if (sheet.secondaryLabel.isNotEmpty()) content.secondaryLabel = sheet.secondaryLabel
        }

        // Always returns a new object built above. The caller's sheet is only read and never
        // modified.
        return content
    }

    // ── Shared builders ───────────────────────────────────────────────────────

    private fun unknownSheet(context: Context) = BottomSheetContent(
        context.getString(StringRes.error_unknown_title),
        context.getString(StringRes.error_unknown_message),
        DrawableIds.il_medium_inline_transaction_failed,
        context.getString(StringRes.action_close)
    )

    /**
     * The only builder here that passes a fifth constructor argument, a close label. That gives
     * codes "400", "408" and "404" a second button next to the try-again action in
     * showBottomSheet.
     */
    private fun timeoutSheet(context: Context) = BottomSheetContent(
        context.getString(StringRes.error_timeout_title),
        context.getString(StringRes.error_timeout_message),
        DrawableIds.image_no_internet_connection,
        context.getString(StringRes.action_try_again_label),
        context.getString(StringRes.action_close)
    )

    /** Shared by codes "04" and "1916". */
    private fun userDisabledSheet(context: Context) = BottomSheetContent(
        context.getString(StringRes.error_user_disable_title),
        context.getString(StringRes.error_user_disable_message),
        DrawableIds.image_user_disabled,
        context.getString(StringRes.action_change_password)
    )

    /** Shared by codes "13" and "14". */
    private fun merchantNotFoundSheet(context: Context) = BottomSheetContent(
        context.getString(StringRes.error_merchant_not_found_title),
        context.getString(StringRes.error_merchant_not_found_message),
        DrawableIds.il_medium_inline_transaction_failed,
        context.getString(StringRes.action_relogin)
    )

    /**
     * Also reached for the empty code, which showBottomSheet passes when it has neither a code nor
     * a sheet.
     */
    private fun notFoundSheet(context: Context) = BottomSheetContent(
        context.getString(StringRes.error_not_found_title),
        context.getString(StringRes.error_not_found_message),
        DrawableIds.il_medium_inline_transaction_failed,
        context.getString(StringRes.action_close)
    )

    // ── Public entry point ────────────────────────────────────────────────────

    /**
     * Shows a [AppDialog] for the given [errorCode].
     *
     * [sheetCallback] is invoked with a [SheetAction] when the user taps a button.
     *
     * If [errorCode] is empty, [sheet] is used as is when given.
     */
    fun showBottomSheet(
        activity: FragmentActivity,
        errorCode: String = "",
        onSheetCancel: () -> Unit = {},
        errorJsonData: String = "",
        sheet: BottomSheetContent? = null,
        cancelable: Boolean = true,
        dialog: AppDialog? = null,
        sheetCallback: (SheetAction) -> Unit
    ): AppDialog {

        // A dialog passed in is reused and reconfigured below; otherwise a new AppDialog is
        // created on the activity. Either way the same instance is returned, so the caller can
        // pass it back on the next call.
        val d = dialog ?: AppDialog(activity)

        // ── Resolve effective sheet configuration ─────────────────────────
        val config: BottomSheetContent = when {
            // A non-empty code takes precedence over sheet. In that case sheet only overrides the
            // non-empty fields of the code's content.
            errorCode.isNotEmpty() ->
                buildSheet(activity, errorCode, errorJsonData, sheet)

            // With no code, sheet is used exactly as given, and its empty fields are not filled
            // from any code's defaults. For example, an empty secondaryLabel means no secondary
            // button.
            sheet != null -> sheet

            else -> buildSheet(activity, "", "", null)
        }

        val title = config.title
        val message = config.message
        val imageRes = config.imageRes
        val primary = config.primaryLabel
        val secondary = config.secondaryLabel

        // A reused dialog that is still visible is taken down before its content and listeners are
        // replaced. It comes back up after the delayed show below.
        if (d.isShowing) {
            d.dismiss()
        }

        d.setTitle(title)
        d.setDescription(message)
        d.setImage(imageRes)
        // The primary action is always set, even when its label is empty, and a tap reports
        // PRIMARY_ACTION to sheetCallback.
        d.setPrimaryAction(primary) {
            sheetCallback.invoke(SheetAction.PRIMARY_ACTION)
        }

        // The single cancelable flag governs both back-press cancellation and touches outside the
        // sheet. Passing false makes the buttons the only way out that this code sets up.
        d.setCancelable(cancelable)
        d.setCanceledOnTouchOutside(cancelable)
        // Cancelling, by back press or outside tap when allowed, runs onSheetCancel through
        // onSheetCancelled rather than sheetCallback.
        d.setOnCancelListener { onSheetCancelled(onSheetCancel, it) }

        // Only a non-empty secondary label adds a second button that reports SECONDARY_ACTION.
        // Nothing in this method removes a secondary action from a reused dialog when the label is
        // empty.
        if (secondary.isNotEmpty()) {
            d.setSecondaryAction(secondary) {
                sheetCallback.invoke(SheetAction.SECONDARY_ACTION)
            }
        }

        // Hides the keyboard, then shows the dialog after a 500 ms delay.
        activity.lifecycleScope.launch {
            // Hides the keyboard first so the sheet does not open over the keyboard.
            activity.hideKeyboard()
            // The show waits 500 ms. Because the coroutine runs in the activity's lifecycleScope,
            // it is cancelled if the activity is destroyed during the wait, and the dialog is then
            // never shown.
            delay(500L)
            d.show()
        }

        // Returns before the delayed show runs, so the returned dialog's isShowing is still false
        // for about 500 ms after this call.
        return d
    }

    /**
     * Adapts the dialog's cancel listener to the parameterless onSheetCancel. The DialogInterface
     * passed in is not forwarded to it.
     */
    private fun onSheetCancelled(onSheetCancel: () -> Unit, di: DialogInterface) {
        onSheetCancel.invoke()
    }
}
