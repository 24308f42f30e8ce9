/*
 * Shows a merchant's payment QR code and lets the user attach an amount to it, export it or open
 * an info sheet. bindViews seeds the view model from values cached in MerchantStore and
 * QrCodeStore, then observes its LiveData streams, which redraw the QR image, amount label,
 * buttons, progress bar and error dialog. Merchant data that arrives is written back to
 * MerchantStore, and only an amount-free QR is written back to QrCodeStore, so the next start
 * restores the plain code. The amount field mirrors what was last sent to the view model and
 * decides whether a new QR gets cached.
 */
package module.feature.qr.ui.qrcode

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import id.branero.mila.data.local.store.MerchantStore
import id.branero.mila.data.local.store.QrCodeStore
import id.branero.mila.qr.R
import id.branero.mila.utils.navigation.openAppSettings
import id.branero.mila.utils.navigation.openLocationSettings
import id.branero.mila.utils.navigation.openPackage
import module.domain.qrcode.domain.model.QrCode
import module.domain.session.data.local.SessionManager
import module.domain.verification.domain.model.Merchant
import module.feature.qr.databinding.FragmentQrcodeBinding
import module.feature.qr.di.injectFeature
import module.feature.qr.export.bottomsheet.BottomSheetFragment
import module.feature.qr.ui.inputamount.InputAmountDialogFragment
import module.feature.qr.utils.QrBitmapGenerator
import module.feature.web.ui.web.WebSheetFragment
import module.libraries.common.Error
import module.libraries.common.base.BaseFragment
import module.libraries.common.extensions.observe
import module.libraries.common.widget.dialog.WidgetDialogFactory
import module.libraries.core.extensions.toFloatValue
import module.libraries.core.extensions.toStringValue
import module.libraries.permission.helper.PermissionHelper
import module.libraries.permission.listener.PermissionListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class QrCodeFragment : BaseFragment<FragmentQrcodeBinding>() {
    init {
        injectFeature()
    }

    /**
     * Lazy caches whatever the first access returns, so if that happens while detached from an
     * activity the dialog stays null and errors are silently skipped.
     */
    private val dialog by lazy { activity?.let { WidgetDialogFactory.create(it) } }
    private val permissionHelper by lazy { PermissionHelper(this) }
    private val qrCodeStore: QrCodeStore by inject()
    private val merchantStore: MerchantStore by inject()
    private val sessionManager: SessionManager by inject()
    private val viewModel: QrCodeViewModel by viewModel()

    /**
     * Zero means no amount is attached. Any other value marks the shown QR as amount-specific.
     */
    private var amount = 0

    private fun triggerSetAmount() {
        showInputAmountDialog()
    }

    private fun handleGetAmount(amount: String) {
        viewBinding.textAmount.text = getString(R.string.rp, amount)
    }

    /**
     * When isReset is true, only the reset button shows and export is disabled. When it is false,
     * the reverse holds and export is enabled.
     */
    private fun handleIsReset(isReset: Boolean) {
        viewBinding.run {
            if (isReset) {
                buttonSetAmount.visibility = View.INVISIBLE
                buttonResetAmount.visibility = View.VISIBLE
            } else {
                buttonSetAmount.visibility = View.VISIBLE
                buttonResetAmount.visibility = View.INVISIBLE
            }
            btExportQr.isEnabled = !isReset
        }
    }

    /**
     * Receives an Android visibility constant and applies it unchanged to the separator and amount
     * label together.
     */
    private fun handleIsShowQrWithAmount(isShowQrWithAmount: Int) {
        viewBinding.run {
            separator.visibility = isShowQrWithAmount
            textAmount.visibility = isShowQrWithAmount
        }
    }

    /**
     * Persists every merchant field so bindViews can rebuild the header on the next start.
     * Nullable strings are stored as empty text, and latitude and longitude are narrowed to Float
     * before storing.
     */
    private fun handleMerchantInfo(merchantInfo: Merchant) {
        merchantInfo.run {
            merchantStore.setMerchantId(merchantId.orEmpty())
            merchantStore.setCity(city.orEmpty())
            merchantStore.setMerchantName(merchantName.orEmpty())
            merchantStore.setTerminalId(terminalId.orEmpty())
            merchantStore.setNmid(nmid.orEmpty())
            merchantStore.setCategory(category.toStringValue())
            merchantStore.setAddress(address.orEmpty())
            merchantStore.setLatitude(latitude?.toFloat().toFloatValue())
            merchantStore.setLongitude(longitude?.toFloat().toFloatValue())
        }
        viewBinding.run {
            textMerchantName.text = merchantInfo.merchantName
            textMerchantAddress.text = merchantInfo.address
        }
    }

    private fun handleShowError(error: Error) {
        // The dialog reports which of its buttons was pressed as a code
        dialog?.showError(error.message) { buttonType ->
            when (buttonType) {
                "02" -> {
                    // Retries with the amount still held by the fragment, or 0 if none was set.
                    viewModel.setAmount(amount)
                }
                "03" -> {
                    // The session is cleared before app settings open.
                    sessionManager.clearSession()
                    activity?.openAppSettings()
                }
                "04" -> {
                    activity?.openLocationSettings()
                }
                "05" -> {
                    // Opens this app's own package, taken from the current context.
                    context?.let { context?.openPackage(it.packageName) }
                }
            }
        }
    }

    private fun handleShowQrCode(showQrCode: QrCode) {
        viewBinding.imageQrCode.setImageBitmap(
            context?.let { ctx -> QrBitmapGenerator.generate(showQrCode.content, ctx) }
        )
        // Caching only when no amount is set keeps QrCodeStore holding the static code. For
        // example, after setting 50000 the regenerated QR is displayed but not stored.
        if (amount==0) {
            qrCodeStore.setQrCode(showQrCode.content.orEmpty())
        }
    }

    private fun showBottomSheet() {
        BottomSheetFragment.newInstance().show(childFragmentManager, "")
    }

    private fun showWebSheet() {
        WebSheetFragment.newInstance(
            bundleOf("EXTRA_URL" to "/webview/merchant/qr/info",
                "EXTRA_HAS_DIALOG" to false,
                "EXTRA_ALERT_TYPE" to ""
            )
        ).show(childFragmentManager, "TAG_WEB_BOTTOM_SHEET_FRAGMENT")
    }

    private fun showInputAmountDialog() {
        InputAmountDialogFragment.create { amount -> setAmount(amount)
        }.show(childFragmentManager, "InputAmountDialogFragment")
    }

    private fun requestStoragePermission() {
        // If storage read access is already granted, the export sheet opens at once. Otherwise it
        // opens only from the grant callback. An exception thrown while requesting is printed and
        // swallowed, and no sheet appears.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            try {
                PermissionHelper(this).run {
                    addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    request(object: PermissionListener {
                        override fun onGranted(permission: String) {
                            showBottomSheet()
                        }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            showBottomSheet()
        }
    }

    /**
     * Pushing 0 lets the view model switch back to the amount-free QR and reset the buttons
     * through its observers.
     */
    private fun resetAmount() {
        amount = 0
        viewModel.setAmount(amount)
    }

    private fun setAmount(amount: String) {
        // Blank input and "0" are ignored and the previous amount stays. Input "50000" becomes
        // 50000. Text that is not an integer, or exceeds Int.MAX_VALUE, makes toInt throw.
        if (amount.isNotBlank() && amount != "0") {
            this.amount = amount.toInt()
            viewModel.setAmount(this.amount)
        }
    }

    private fun requestLocationPermission() {
        PermissionHelper(this).run {
            addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            request(object : PermissionListener {

                override fun onGranted(permission: String) {
                    // With KEEP, a queued or running job under this unique name is left alone and
                    // the new request is dropped, so repeated grants don't stack location updates.
                    WorkManager.getInstance(requireContext()).enqueueUniqueWork(
                        "update-location-tag",
                        ExistingWorkPolicy.KEEP,
                        viewModel.createLocationWorkRequest()
                    )
                }
            })
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentQrcodeBinding =
        FragmentQrcodeBinding.inflate(layoutInflater)

    override fun bindViews(binding: FragmentQrcodeBinding) {
        // The location request runs on every bindViews, before any listeners or observers are set
        // up.
        requestLocationPermission()
        binding.btExportQr.setOnClickListener { requestStoragePermission() }
        binding.btInfo.setOnClickListener { showWebSheet() }
        binding.buttonSetAmount.setOnClickListener { triggerSetAmount() }
        binding.buttonResetAmount.setOnClickListener { resetAmount() }

        // Seeds the view model with values that handleMerchantInfo and handleShowQrCode stored on
        // earlier runs, so the screen has content before new data arrives.
        with(merchantStore) {
            viewModel.setMerchant(
                Merchant(
                    merchantName = getMerchantName(),
                    address = getAddress(),
                    terminalId = getTerminalId()
                )
            )
            viewModel.setQrCode(
                QrCode(qrCodeStore.getQrCode())
            )
        }
        // Observers are attached after the seeding calls. LiveData hands each new observer its
        // latest value, so the seeded merchant and QR are drawn through the same handlers as later
        // updates.
        observe(viewModel.merchantInfoLiveData() to ::handleMerchantInfo)
        observe(viewModel.qrCodeLiveData() to ::handleShowQrCode)
        observe(viewModel.errorLiveData() to ::handleShowError)
        observe(viewModel.showQrWithAmountLiveData() to ::handleIsShowQrWithAmount)
        observe(viewModel.amountLiveData() to ::handleGetAmount)
        // The view model supplies a ready visibility constant, so the progress bar needs no
        // mapping.
        observe(viewModel.progressLiveData() to { visibility: Int ->
            binding.progressBar.visibility = visibility
        })
        observe(viewModel.resetLiveData() to ::handleIsReset)
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Sets the NEED_REFRESH_HISTORY flag to true in session preferences on every resume,
        // whether or not anything changed.
        sessionManager.preferences().putBoolean("NEED_REFRESH_HISTORY", true)
    }
}
