/*
 * Builds the BlockingModel for a blocking error sheet and shows it through SheetTransactionHost.
 * createErrorState maps known error codes to string and image resources. Any unknown, null or
 * empty code falls back to a generic model with inline text. show decides whether a
 * caller-supplied model or a code-derived model is used. It then wraps blockingCallback in a
 * SheetContent that reports each sheet action as a BlockingAction.
 */
package app.bottomsheet

import androidx.fragment.app.FragmentActivity
import app.blocking.BlockingModel
import app.resources3.DrawableIds
import app.resources3.ResourceIds
import app.resources3.StringRes
import app.sheet.SheetTransactionHost
import app.sheet.content.SheetContent

object BlockingErrorFactory {

    /**
     * Never returns null. A null code skips the when, and an unmatched code yields null from the
     * when; both reach the generic model at the end.
     */
    private fun createErrorState(activity: FragmentActivity, errorCode: String?): BlockingModel {

        if (errorCode != null) {

            // Matching is exact string comparison, so case or whitespace differences fall through
            // to else. The branches for 100, BL901, 1916 and SP003/SP006 set isCancelable = false;
            // the rest leave it to the BlockingModel default.
            val errorState = when (errorCode) {
                "100" -> {
                    // Mixes DrawableIds and ResourceIds for the image, depending on the branch.
                    BlockingModel(
                        title = activity.getString(StringRes.mila_common_update_aplikasi_ke_versi_terbaru),
                        description = activity.getString(
                            StringRes.mila_common_update_sekarang_dan_nikmati_kembali_berjualan_dengan_aplikasi_mitra_branero
                        ),
                        resId = DrawableIds.il_big_hero_development_feature,
                        primaryTitle = activity.getString(StringRes.mila_common_update_sekarang),
                        isCancelable = false
                    )
                }
                "BL901" -> {

                    BlockingModel(
                        title = activity.getString(StringRes.error_failed_full_maintenance_title),
                        description = activity.getString(StringRes.error_failed_full_maintenance_message),
                        resId = DrawableIds.il_full_maintenance,
                        primaryTitle = activity.getString(StringRes.error_failed_full_maintenance_action),
                        isCancelable = false
                    )
                }
                "0333" -> {
                    BlockingModel(
                            title = activity.getString(StringRes.mila_common_blocking_title_maintenance),
                            description = activity.getString(StringRes.mila_common_blocking_desc_maintenance),
                            resId = ResourceIds.il_big_hero_under_maintenance,
                            primaryTitle = activity.getString(StringRes.mila_common_blocking_action_maintenance)
                    )
                }
                "1906" -> {
                    BlockingModel(
                            title = activity.getString(StringRes.mila_common_blocking_title_resend_60),
                            description = activity.getString(StringRes.mila_common_blocking_desc_resend_60),
                            resId = ResourceIds.il_big_hero_block,
                            primaryTitle = activity.getString(StringRes.mila_common_blocking_action_resend_60)
                    )
                }
                "1909" -> {
                    BlockingModel(
                            title = activity.getString(StringRes.mila_common_blocking_title_retry_10),
                            description = activity.getString(StringRes.mila_common_blocking_desc_retry_10),
                            resId = ResourceIds.il_big_hero_block,
                            primaryTitle = activity.getString(StringRes.mila_common_blocking_action_retry_10)
                    )
                }
                "1911" -> {
                    BlockingModel(
                            title = activity.getString(StringRes.mila_common_blocking_title_timeout),
                            description = activity.getString(StringRes.mila_common_blocking_desc_timeout),
                            resId = ResourceIds.il_big_hero_session_timeout,
                            primaryTitle = activity.getString(StringRes.mila_common_blocking_action_timeout)
                    )
                }
                "1916" -> {
                    // The only branch that sets secondaryTitle, giving the model a second action
                    // label.
                    BlockingModel(
                        title = activity.getString(StringRes.mila_verifications_pin_label_create_new),
                        description = activity.getString(StringRes.mila_verifications_pin_desc_create_new),
                        resId = DrawableIds.il_big_hero_development_feature,
                        primaryTitle = activity.getString(StringRes.mila_verifications_pin_action_create_new),
                        secondaryTitle = activity.getString(StringRes.mila_verifications_pin_action_cancel),
                        isCancelable = false
                    )
                }
                "1999" -> {
                    BlockingModel(
                            title = activity.getString(StringRes.mila_common_blocking_title_wait),
                            description = activity.getString(StringRes.mila_common_blocking_desc_wait),
                            resId = ResourceIds.il_big_hero_block,
                            primaryTitle = activity.getString(StringRes.mila_common_blocking_action_wait)
                    )
                }
                "SP007" -> {
                    BlockingModel(
                            title = activity.getString(StringRes.mila_common_blocking_title_retry_30_verify),
                            description = activity.getString(StringRes.mila_common_blocking_desc_retry_30_verify),
                            resId = ResourceIds.il_big_hero_block,
                            primaryTitle = activity.getString(StringRes.mila_common_blocking_action_retry_30_verify)
                    )
                }
                "SP008" -> {
                    BlockingModel(
                            title = activity.getString(StringRes.mila_common_blocking_title_resend_30),
                            description = activity.getString(StringRes.mila_common_blocking_desc_resend_30),
                            resId = ResourceIds.il_big_hero_block,
                            primaryTitle = activity.getString(StringRes.mila_common_blocking_action_resend_30)
                    )
                }
                "SP003", "SP006" -> {
                    // Two codes share one model through the comma-separated branch condition.
                    BlockingModel(
                            title = activity.getString(StringRes.mila_common_blocking_title_retry_30),
                            description = activity.getString(StringRes.mila_common_blocking_desc_retry_30),
                            resId = ResourceIds.il_big_hero_block,
                            primaryTitle = activity.getString(StringRes.mila_common_blocking_action_retry_30),
                            isCancelable = false
                    )
                }
                // Unknown codes use the generic message below
                else -> null
            }

            // A matched code returns here. Only the else branch continues to the generic model.
            if (errorState != null) {
                return errorState
            }
        }

        // The generic model uses text written inline rather than string resources, so it does not
        // follow the activity's locale resources. No isCancelable is given, so the model default
        // applies.
        return BlockingModel(
                title = "Gagal Dimuat",
                description = "Maaf, saat ini kami belum bisa memproses permintaan kamu. Silakan coba kembali dalam beberapa saat",
                resId = ResourceIds.il_big_hero_block,
                primaryTitle = "Tutup"
        )
    }

    /**
     * blockingCallback is required and receives exactly one BlockingAction per sheet callback.
     * errorCode and model are both optional.
     */
    fun show(activity: FragmentActivity, errorCode: String? = null, model: BlockingModel? = null, blockingCallback: ((BlockingAction) -> Unit)) {

        val sheet = SheetTransactionHost(activity)

        // A supplied model is only used when there is no error code
        val blockingModel = if (errorCode.isNullOrEmpty()) {
            // For example, show(activity, model = m) uses m, while show(activity, "SP006", m)
            // ignores m and builds the shared SP003/SP006 model. With both missing,
            // createErrorState receives null or "" and returns the generic model.
            model ?: createErrorState(activity, errorCode)
        }
        else {
            createErrorState(
                    activity,
                    errorCode
            )
        }

        // The lambda supplies the SheetContent that the host wires to the sheet. Each override
        // forwards a fixed BlockingAction, so callers handle all four outcomes in one when.
        sheet.show(blockingModel) {
            object : SheetContent {
                override fun onPrimaryAction() {
                    blockingCallback.invoke(BlockingAction.PRIMARY_ACTION)
                }

                override fun onCloseAction() {
                    blockingCallback.invoke(BlockingAction.CLOSE_ACTION)
                }

                override fun onSecondaryAction() {
                    blockingCallback.invoke(BlockingAction.SECONDARY_ACTION)
                }

                override fun onBackPressed() {
                    blockingCallback.invoke(BlockingAction.BACK_PRESSED)
                }
            }
        }
    }
}
