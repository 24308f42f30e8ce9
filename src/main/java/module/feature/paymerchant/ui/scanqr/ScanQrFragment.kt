/*
 * Scans a merchant QR code and hands the decoded barcode to `ScanQrViewModel` for merchant
 * extraction. Three view-model streams drive the screen: merchant data, errors and loading
 * visibility. On success it records the input method in analytics, then navigates to amount entry
 * with the merchant data in a bundle. On error it replaces any open dialog with a new error dialog
 * whose primary action depends on the error code. The menu switches cameras and launches the image
 * picker at most once until the next `onResume`.
 */
package module.feature.paymerchant.ui.scanqr

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.AppDialog
import app.bottomsheet.DialogFactory
import app.bottomsheet.DialogResult
import app.errors3.ErrorDialog
import app.launcher.IntentLauncher
import app.paymerchant.navigation.PaymerchantNavigator
import module.libraries.common.Error
import app.scanner.ids.BaseScannerFragment
import auth.pref.AppSession
import id.branero.mila.paymerchant.R
import id.branero.mila.R as AppR
import module.domain.paymerchant.domain.model.ExtractMerchantData
import module.feature.loading.BlockLoading
import module.feature.paymerchant.databinding.FragmentScanPayMerchantBinding
import module.libraries.vision.camera.ScannerView
import module.libraries.widget.fab.WidgetCircularButtonNeutral
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch
import paymerchant.inputmid.EntryPoint
import paymerchant.scanner.model.ScannerResult
import payment.analytics.PaymentAnalytics
import ui.extensions.observeWithCallback

class ScanQrFragment : BaseScannerFragment<FragmentScanPayMerchantBinding, PaymerchantNavigator>() {

    private val viewModel: ScanQrViewModel by viewModel()

    /**
     * Because `lazy` caches its result, if no activity is attached on first access this stays null
     * for the fragment's lifetime.
     */
    private val loadingBlock: BlockLoading? by lazy {
        activity?.let {
            BlockLoading.create(
                context = it,
                message = getString(AppR.string.label_loading_page)
            )
        }
    }

    override val menuResId = R.menu.action_pay_merchant

    private val scanUseCase: AppSession by inject()
    private val paymentRepository: PaymentAnalytics by inject()
    /**
     * Assigned only in `publishResult`; reading it before the first result would throw.
     */
    private lateinit var scannerResult: ScannerResult
    private var dialog: AppDialog? = null
    /**
     * Guard that stops repeated picker launches; it is reset in `onResume`.
     */
    private var canUploadImage = true
    /**
     * Only its label is read, and only as the analytics value for the input method.
     */
    private var scanMode = EntryPoint.SCAN_QR_CODE

    override fun inflateBinding(container: ViewGroup?): FragmentScanPayMerchantBinding {
        return FragmentScanPayMerchantBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Observers are registered here, during binding, so view-model updates reach the handlers
     * below.
     */
    override fun FragmentScanPayMerchantBinding.bind() {
        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel) {
            observeWithCallback(merchantData to ::handleMerchantInfo)
            observeWithCallback(errorDialog to ::openErrorDialog)
            observeWithCallback(loadingVisibility to ::setLoading)
        }
    }

    private fun openErrorDialog(error: Error) {
        // Only the "B5" code gets custom texts and icon; every other code falls back to a default
        // `ErrorDialog`.
        val errorDialog = when (error.data) {
            // Invalid QR code
            "B5" -> {
                ErrorDialog(
                    title = getString(R.string.mila_paymerchant_bottomsheet_label_qrnotvalid),
                    message = getString(R.string.mila_paymerchant_bottomsheet_desc_qrnotvalid),
                    primaryActionLabel = getString(R.string.mila_paymerchant_bottomsheet_action_qrnotvalid),
                    iconRes = AppR.mipmap.il_medium_inline_transaction_failed
                )
            }
            else -> {
                ErrorDialog()
            }
        }

        // Dismissing the current dialog first keeps at most one error dialog on screen.
        dialog?.takeIf { it.isShowing }?.dismiss()
        activity?.let {
            // Nothing is shown if the fragment is not attached to an activity.
            dialog = DialogFactory.show(
                activity = it,
                code = error.data,
                errorDialog = errorDialog
            ) { dialogResult ->
                when (dialogResult) {
                    DialogResult.PRIMARY_ACTION -> {
                        // The primary action does something only for "401" and "100"; for any
                        // other code it simply closes the dialog.
                        when (error.data) {
                            // Unauthorized: clear the session
                            "401" -> {
                                // Clearing the session runs in a coroutine, so `openPlaceholder`
                                // is called without waiting for it to finish.
                                lifecycleScope.launch {
                                    scanUseCase.clearSession()
                                }
                                activity?.let {
                                    IntentLauncher.openPlaceholder(it)
                                }
                            }
                            // Open the store page of the app
                            "100" -> {
                                activity?.let {
                                    IntentLauncher.openAppStore(it, "id.branero.mila")
                                }
                            }
                        }
                    }
                    else -> {
                        // Every result other than `PRIMARY_ACTION` calls the base scanner's
                        // `disableProcessing`.
                        disableProcessing()
                    }
                }
            }
        }
    }

    private fun setLoading(visibility: Int) {
        // Any value other than `VISIBLE`, such as `INVISIBLE` or `GONE`, dismisses the loader.
        if (visibility == View.VISIBLE) loadingBlock?.show() else loadingBlock?.dismiss()
    }

    override val scannerView: ScannerView get() = viewBinding.scannerPreview

    override val rootView: WidgetCircularButtonNeutral get() = viewBinding.scannerFlash

    override fun onResume() {
        super.onResume()
        // Returning to the screen, for example from the image picker, allows a new upload.
        canUploadImage = true
        disableProcessing()
    }

    override fun setInteractive(flashOn: Boolean) {
        // The icon swaps between the filled flash-on and outlined flash-off drawables to match the
        // flash state.
        rootView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (flashOn) R.drawable.ic_mila_medium_filled_flash_on else R.drawable.ic_medium_outline_flash_off
            )
        )
    }

    override fun publishResult(result: ScannerResult) {
        // The base class handles the result first; the barcode is then stored and sent for
        // merchant extraction.
        super.publishResult(result)
        scannerResult = result
        viewModel.extractDataMerchant(scannerResult.barcode)
    }

    private fun handleMerchantInfo(data: ExtractMerchantData) {
        // The analytics event is recorded before navigation, with the scan mode label as the only
        // list item.
        paymentRepository.trackMidMethodInput(listOf(scanMode.label))
        requireAction().navigateScanQrToInputAmount(bundleOf("EXTRAS_MERCHANT_DATA" to data))
    }

    override fun handleMenuItem(item: MenuItem) {
        when (item.itemId) {
            R.id.action_switch_camera -> switchCamera()
            R.id.action_upload_image -> {
                // The flag is cleared right after launching, so further taps are ignored until
                // `onResume` sets it again.
                if (canUploadImage) {
                    launchImagePicker()
                    canUploadImage = false
                }
            }
            else -> {
            }
        }
    }
}
