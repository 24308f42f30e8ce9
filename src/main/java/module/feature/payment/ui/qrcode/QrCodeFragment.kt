/*
 * Runs a merchant's payment QR screen. It draws the QR bitmap, lets the user set or clear an
 * amount, export and share the QR, read a guideline sheet and open the other-payment page.
 * initializeView wires the click handlers and view-model observers. loadQrCode then reads the
 * cached QR when amount is 0, or fetches a remote one. The fields amount and qrContent are shared
 * by display, caching, export and reload, and decide between static and dynamic QR. Errors either
 * keep the last QR on screen or switch to an empty state with retry, and code "406" first runs a
 * key-refresh work request.
 */
package module.feature.payment.ui.qrcode

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.base.ErrorHandlingFragment
import app.crash.CrashReporter
import app.flagging.FlaggingModel
import app.launcher.IntentLauncher
import app.permission.PermissionRequester
import app.permission2.PermissionListener
import app.progress.CoachmarkPopup
import app.progress.Progress
import app.resources3.ResponseMetadata
import app.ui.base.ResultCallback
import auth.pref.AppSession
import filter.FilterSheet
import id.branero.mila.payment.R
import delivery.model2.DeliveryItem
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.launch
import ui.list.ListCell
import model.CoachmarkContent
import app.qr.ExportQrModel
import app.qr.InfoModel
import app.qr.QrCodeModel
import app.qr.QrCodeType
import app.account.Merchant
import module.feature.loading.BlockLoading
import module.feature.payment.databinding.FragmentQrcodeBinding
import module.feature.payment.ui.PaymentActivity
import module.feature.payment.ui.inputamount.InputAmountFragment
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import qr.export.ExportQrBottomSheet
import qr.export.QrType
import qrgen.QrBitmapGenerator
import app.shimmer.ShimmerItemType as ShimmerState
import startup.ensureDependenciesInitialized
import templateinfo.TemplateInfoSheet
import app.analytics.ViewUtils
import app.ui.paging.setSafeOnClickListener
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show
import app.fragment.FragmentTransactionBuilder
import payment.qrcode.QrCodeViewModel

class QrCodeFragment : ErrorHandlingFragment<FragmentQrcodeBinding, QrCodeViewModel>() {

    /**
     * Runs during construction, so it completes before any of the lazy getKoin() lookups below
     * resolve on first access.
     */
    init {
        ensureDependenciesInitialized()
    }

    /**
     * Resolved from Koin only on first getHistoryRepository() call, which happens in onResume.
     */
    private val historyRepository: Lazy<AppSession> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    /**
     * JvmName renames the generated getter, which would otherwise have the same JVM signature as
     * the getAnalyticsTracker() function below.
     */
    @get:JvmName("analyticsTrackerValue")
    private val analyticsTracker: FilterSheet by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }

    /**
     * Session id of the QR shown last; empty until the first QR arrives. It is the cache key in
     * loadQrCode and is sent with export requests.
     */
    private var qrContent: String = ""
    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    private val workManager: WorkManager by lazy { WorkManager.getInstance(requireContext()) }
    /**
     * Same JvmName reason as analyticsTracker: avoids a clash with getInputAmountFragment().
     */
    @get:JvmName("inputAmountFragmentValue")
    private val inputAmountFragment: InputAmountFragment by lazy {
        InputAmountFragment(
            title = "Atur Nominal Transaksi",
            buttonTitle = "Buat QR"
        )
    }
    override val viewModel: QrCodeViewModel by viewModel()
    private var infoDialog: TemplateInfoSheet? = null
    private var exportQrDialog: ExportQrBottomSheet? = null

    /**
     * 0 means a static QR that is cached; any positive value requests a dynamic QR for that
     * amount. Changed only by setAmount and resetAmount.
     */
    private var amount: Long = 0
    /**
     * Only tested for null in openOtherPaymentPage: null means the activity has no payment nav
     * host, so PaymentActivity is started instead.
     */
    private var navController: NavController? = null
    /**
     * lazy caches its first result, so if activity was null on first access this stays null and
     * every show or dismiss becomes a no-op.
     */
    private val loadingBlock: BlockLoading? by lazy {
        activity?.let { BlockLoading.create(it, getString(R.string.mila_common_loading_label)) }
    }
    /**
     * Assigned in setupCoachmark during initializeView; it must be set before observeViewModel can
     * run.
     */
    private lateinit var sofCoachmarkContent: CoachmarkContent
    /**
     * Keeps the coachmark to one showing per fragment instance even if showProgress emits true
     * repeatedly.
     */
    private var coachmarkShown: Boolean = false
    /**
     * Ensures observeViewModel attaches its observers once per setupLayoutListener call; it also
     * tells the layout listener when to unregister.
     */
    private var sofObserversAttached: Boolean = false

    // Error codes that show the empty state when no QR code is cached
    private val ignoredErrorCodes = arrayOf("400", "404", "408", "100007", "0333")

    override fun shouldSecureWindow(): Boolean = false

    override fun inflateBinding(container: ViewGroup?): FragmentQrcodeBinding =
        FragmentQrcodeBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentQrcodeBinding) {
        activity?.let { ViewUtils.trackScreen(it, QrCodeFragment::class.java.simpleName) }
        navController = (activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_payment))?.findNavController()

        // Must come before setupLayoutListener, because a layout pass can call observeViewModel,
        // which reads the lateinit coachmark content.
        setupCoachmark()

        // Requested on every view initialisation; a grant enqueues unique periodic work with KEEP,
        // so an existing location job is not replaced.
        requestLocationPermission()

        // Started before the observers below are attached; its results reach the screen through
        // those observers.
        loadQrCode()

        setupLayoutListener()

        with(binding) {
            btExportQr.setSafeOnClickListener {
                exportQr()
            }
            btInfoQr.setSafeOnClickListener {
                viewModel.getPaymentInfo()
            }

            buttonSetAmount.setSafeOnClickListener {
                showAmountInputDialog()
            }

            buttonResetAmount.setSafeOnClickListener {
                resetAmount()
            }

            consOtherPayment.setSafeOnClickListener {
                openOtherPaymentPage()
            }

            observeWithCallback(viewModel.paymentInfoLive to ::openReceiveQrGuideline)
            observeWithCallback(viewModel.qrCodeLive to ::handleShowQrCode)
            observeWithCallback(viewModel.resetVisibility to ::handleIsShowQrWithAmount)
            observeWithCallback(viewModel.qrCodeTextLive to ::handleGetAmount)
            observeWithCallback(viewModel.loadingVisibility to ::setLoading)
            observeWithCallback(viewModel.getLoadingDialogVisibility() to ::setLoadingDialog)
            observeWithCallback(viewModel.resetModeLive to ::handleIsReset)
            observeWithCallback(viewModel.exportQrListLive to ::openExportQrPage)
            observeWithCallback(viewModel.merchantInfoLive to ::handleMerchantInfo)
        }
    }

    /**
     * The listener runs on every global layout until merchant name and NMID are filled, then
     * removes itself. Until then it keeps checking on each layout.
     */
    private fun setupLayoutListener() {
        sofObserversAttached = false
        with(viewBinding) {
            consOtherPayment.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    checkMerchantInfoVisible(this@with)
                    // Removal waits for the flag, so layouts that happen before merchant info
                    // arrives do not end the checks.
                    if (sofObserversAttached) consOtherPayment.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }


    /**
     * Attaches the source-of-funds badge and coachmark observers, then asks for the flags that
     * drive them. Reached only through checkMerchantInfoVisible.
     */
    private fun observeViewModel() {
        with(viewModel) {
            observeWithCallback(showProgress to { isVisible: Boolean ->
                if (isVisible) {
                    with(viewBinding) {
                        // Scrolls the coachmark's target view into view before the popup is
                        // anchored to it.
                        scrollContainer.scrollTo(consOtherPayment.left, consOtherPayment.top)
                        if (!coachmarkShown) {
                            coachmarkShown = true
                            showCoachmark(sofCoachmarkContent)
                        }
                    }
                }
            })
            observeWithCallback(sofBadgeVisible to { isVisible: Boolean ->
                if (isVisible) viewBinding.txtNewLabel.show()
                else viewBinding.txtNewLabel.hide()
            })
            getSofFlags()
        }
    }

    private fun checkMerchantInfoVisible(binding: FragmentQrcodeBinding) {
        with(binding) {
            // All four must hold. Example: name filled but NMID still blank leaves observers
            // unattached until a later layout.
            if (!sofObserversAttached &&
                consOtherPayment.visibility == View.VISIBLE &&
                textMerchantName.text.isNotBlank() &&
                txtNmid.text.isNotBlank()
            ) {
                sofObserversAttached = true
                observeViewModel()
            }
        }
    }

    /**
     * Chosen once at construction: READ_MEDIA_IMAGES on API 33 and above, READ_EXTERNAL_STORAGE
     * below.
     */
    private val readPermission: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_IMAGES
        else android.Manifest.permission.READ_EXTERNAL_STORAGE

    private fun dismissLoading() {
        getLoadingView()?.dismiss()
    }

    private fun getLoadingView(): BlockLoading? {
        return loadingBlock
    }

    private fun getInputAmountFragment(): InputAmountFragment {
        return inputAmountFragment
    }

    private fun getAnalyticsTracker(): FilterSheet {
        return analyticsTracker
    }

    private fun getHistoryRepository(): AppSession {
        return historyRepository.value
    }

    private fun handleWorkStatus(workInfo: WorkInfo?) {
        // RUNNING or ENQUEUED shows the blocking loader. SUCCEEDED reloads the QR. Any other
        // state, or a null WorkInfo, only dismisses the loader.
        when (workInfo?.state) {
            WorkInfo.State.RUNNING,
            WorkInfo.State.ENQUEUED -> showLoading("invalidate key")
            WorkInfo.State.SUCCEEDED -> {
                dismissLoading()
                loadQrCode()
            }
            else -> dismissLoading()
        }
    }

    private fun handleShowQrCode(it: QrCodeModel) {
        // The bitmap is null when there is no context, which leaves the image view empty.
        viewBinding.imageQrcode.setImageBitmap(context?.let { context -> QrBitmapGenerator.generate(it.qrCode, context) })
        qrContent = it.sessionId
        var qrType = QrCodeType.Dynamic
        // Only amount-free QRs are cached and tagged Static. Example: amount 15000 gives Dynamic
        // with no cache write.
        if (amount == 0L) {
            viewModel.saveCacheQrCode(it)
            qrType = QrCodeType.Static
        }
        getAnalyticsTracker().selectQrType(listOf(qrType.name), amount.toInt())
    }

    private fun showAmountInputDialog() {
        activity?.let {
            val dialogFragment = getInputAmountFragment()

            // Returns early if the dialog is already showing, so it is never added twice.
            if (dialogFragment.isAdded) return

            FragmentTransactionBuilder(it).withFeature(
                dialogFragment,
                callback = {
                    object : ResultCallback<BigDecimal> {

                        override fun onResult(result: BigDecimal) {
                            // Closes the dialog after passing the value on; setAmount ignores
                            // blank and "0".
                            setAmount(result.toString())
                            getInputAmountFragment().onNavigationClick()
                        }
                    }
                })
        }
    }

    private fun openExportQrPage(exportQrModel: List<ExportQrModel>) {
        // An empty list goes through handleGeneralError with code "100009". That code is not in
        // ignoredErrorCodes, so the base error UI shows, with reload tag TAG_EXPORT_QR.
        if (exportQrModel.isEmpty()) {
            handleGeneralError(ResponseMetadata("100009", "", "", "TAG_EXPORT_QR"))
        } else {
            // Dismisses an already-added sheet before replacing the reference, so two export
            // sheets never stack.
            exportQrDialog?.let {
                if (it.isAdded) {
                    it.dismiss()
                }
            }

            exportQrDialog = ExportQrBottomSheet(
                qrType = if (amount > 0) QrType.DYNAMIC_QR else QrType.STATIC_QR,
                exportQrList = exportQrModel
            ) { file, type ->
                shareQrFile(file, type)
            }

            exportQrDialog?.show(childFragmentManager, "")
        }
    }

    private fun shareQrFile(file: File, fileType: String) {
        // Asks for the read permission again and opens the file only on grant; rationale callbacks
        // do nothing.
        activity?.let { activity ->
            PermissionRequester(activity)
                .requestPermissions(readPermission)
                .setRationaleListener(object : PermissionListener {
                    override fun onPermissionGranted(permission: String) {
                        IntentLauncher.openFile(activity, file, fileType)
                    }
                    override fun onPermissionRationale(permission: String) {}
                })
        }
    }

    private fun openOtherPaymentPage() {
        // Clears the badge flag before leaving, so the "new" label does not come back.
        viewModel.updateSofFlagInDatabase(
            FlaggingModel(
                "MILA_PAYMENT_SOF_MENU_BADGE",
                false
            )
        )
        if (navController != null) {
            // The stored navController only picks the branch; navigation itself uses this
            // fragment's own findNavController().
            findNavController().navigate(R.id.action_qrCodeFragment_to_otherPaymentFragment)
        } else {
            context?.let {
                val intent = Intent(it, PaymentActivity::class.java)
                intent.putExtra("EXTRA_NAVIGATE_PAYMENT", "OTHER_PAYMENT")
                startActivity(intent)
            }
        }
    }

    private fun setupCoachmark() {
        sofCoachmarkContent = CoachmarkContent(
            targetView = viewBinding.consOtherPayment,
            title = getString(R.string.mila_expense_coachmark_label_expense),
            message = getString(R.string.mila_expense_coachmark_desc_expense),
            action = getString(R.string.mila_expense_coachmark_action_expense)
        )
    }

    private fun openReceiveQrGuideline(content: InfoModel) {
        // Example: three detail entries give five items (title, spacer, three cells), and only the
        // third cell hides its divider.
        val items = mutableListOf<DeliveryItem>(
            DeliveryItem.TitleDescription(content.title, content.description),
            DeliveryItem.Spacer(16)
        )

        content.detail.forEachIndexed { index, info ->
            val component = ListCell.ImageUrlCell(info.name, info.icon).apply {
                description = info.description
                if (index == content.detail.size - 1) {
                    isDividerVisible = false
                }
            }
            items.add(DeliveryItem.Cell(component))
        }

        // Closes an open guideline sheet before showing a fresh one with the new content.
        if (infoDialog != null && infoDialog?.isShowing == true) {
            infoDialog?.dismiss()
        }

        infoDialog = TemplateInfoSheet
            .show(requireContext(), items)
            .addAction("Oke, Saya Mengerti") {}
    }

    private fun observeWorkInfo() {
        // Enqueues the view model's key-refresh request and follows its state with this fragment
        // as lifecycle owner; handleWorkStatus reloads the QR on success.
        workManager.enqueue(viewModel.refreshKeyWorkRequest)
        workManager.getWorkInfoByIdLiveData(viewModel.refreshKeyWorkRequest.id)
            .observe(this, ::handleWorkStatus)
    }

    private fun setLoading(visibilty: Int) {
        with(viewBinding) {
            // `!= false` counts no value, a null qrCode and an empty string all as empty.
            val isQrCodeEmpty = viewModel.qrCodeLive.value?.qrCode?.isEmpty() != false

            // With no QR yet, the shimmer placeholder stands in for content. With a QR on screen,
            // only the progress bar follows the visibility and the QR stays visible.
            if (isQrCodeEmpty) {
                if (visibilty == View.VISIBLE) {
                    consQrContainer.hide()
                    consOtherPayment.hide()
                    contentState.hide()
                    shimmerLoading.addLoadingItem(ShimmerState.DEFAULT, 1)
                } else {
                    shimmerLoading.stopShimmer()
                    consQrContainer.show()
                    consOtherPayment.show()
                    progressBar.hide()
                }
            } else {
                progressBar.visibility = visibilty
                consQrContainer.show()
                consOtherPayment.show()
                contentState.hide()
            }

        }
    }

    private fun setLoadingDialog(visibility: Int) {
        if (visibility == View.VISIBLE) {
            getLoadingView()?.show()
        } else {
            getLoadingView()?.dismiss()
        }
    }

    /**
     * Blank and "0" are ignored and leave amount as it is. Example: "25000" sets amount to 25000
     * and requests a dynamic QR for it.
     */
    private fun setAmount(amount: String) {
        if (amount.isNotBlank() && amount != "0") {
            this.amount = amount.toLong()
            viewModel.getRemoteQrCode(this.amount)
        }
    }

    private fun showCoachmark(coachmarkContent: CoachmarkContent, visibleCount: Int = 0) {
        CoachmarkPopup(requireContext()).apply {
            setTargetView(coachmarkContent.targetView)
            setTitle(coachmarkContent.title)
            setMessage(coachmarkContent.message)
            setAction(coachmarkContent.action)
            // visibleCount defaults to 0; the only caller passes no count.
            setProgress(Progress(visibleCount, 0))
            // Tapping the action clears the coachmark flag in the database.
            setActionListener {
                viewModel.updateSofFlagInDatabase(
                    FlaggingModel(
                        "MILA_PAYMENT_SOF_MENU_COACHMARK",
                        false
                    )
                )
            }
            show(requireActivity())
        }
    }

    private fun showLoading(message: String) {
        getLoadingView()?.run {
            setMessage(message)
            show()
        }
    }

    private fun handleIsShowQrWithAmount(visibility: Int) {
        with(viewBinding) {
            separator.visibility = visibility
            textAmount.visibility = visibility
        }
    }

    private fun handleGetAmount(amount: String) {
        viewBinding.textAmount.text = getString(R.string.rp, amount)
    }

    /**
     * INVISIBLE keeps the hidden button's space, so swapping the two buttons does not move the
     * views around them.
     */
    private fun handleIsReset(isVisible: Boolean) {
        with(viewBinding) {
            if (isVisible) {
                buttonSetAmount.visibility = View.INVISIBLE
                buttonResetAmount.visibility = View.VISIBLE
            } else {
                buttonSetAmount.visibility = View.VISIBLE
                buttonResetAmount.visibility = View.INVISIBLE
            }
        }
    }

    private fun resetAmount() {
        // A remote fetch with 0 gives a static QR, which handleShowQrCode then caches.
        amount = 0
        viewModel.getRemoteQrCode(amount)
    }

    private fun exportQr() {
        // With permission already granted the export list is fetched at once. Otherwise it is
        // fetched only after a grant, and an exception while requesting is printed and reported
        // with no fetch.
        if (ContextCompat.checkSelfPermission(requireContext(), readPermission) != PackageManager.PERMISSION_GRANTED) {
            try {
                PermissionRequester(this)
                    .requestPermissions(readPermission)
                    .setRationaleListener(object : PermissionListener {
                        override fun onPermissionGranted(permission: String) {
                            viewModel.fetchExportQrList(qrContent, amount)
                        }
                        override fun onPermissionRationale(permission: String) {}
                    })
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.report(e)
            }
        } else {
            viewModel.fetchExportQrList(qrContent, amount)
        }
    }

    override fun handleGeneralError(error: ResponseMetadata) {
        // "406" starts the key-refresh work; the rest of the handling below still runs.
        if (error.data == "406") observeWorkInfo()
        val qrPayment = viewModel.qrCodeData

        // A non-blank last QR, or any code outside ignoredErrorCodes, keeps the QR on screen and
        // uses the base handler unless the empty state is showing. Example: "404" with no QR data
        // shows the empty state; "500" goes to the base handler.
        if ((qrPayment != null && qrPayment.qrCode.isNotBlank()) || error.data !in ignoredErrorCodes) {
            qrPayment?.let { handleShowQrCode(qrPayment) }
            if (!viewBinding.contentState.isVisible) super.handleGeneralError(error)
        } else {
            with(viewBinding) {
                contentState.show()
                consQrContainer.hide()
                consOtherPayment.show()

                // Retry hides everything and calls loadQrCode, so the loading observers restore
                // the view.
                handleErrorWithState(error, contentState) { _, _ ->
                    contentState.hide()
                    consQrContainer.hide()
                    consOtherPayment.hide()
                    loadQrCode()
                }
            }
        }
    }

    fun loadQrCode() {
        // A cache lookup keyed by qrContent is used only when amount is 0. Merchant info is
        // requested either way, and it feeds the layout check that attaches the source-of-funds
        // observers.
        if (amount == 0L) viewModel.getCacheQrCode(qrContent) else viewModel.getRemoteQrCode(amount)
        viewModel.getMerchantInfoData()
    }

    override fun handleReload(type: String) {
        // Maps the base class's reload tags to the matching request; unknown tags are ignored.
        when (type) {
            "TAG_GENERATE_QR" -> viewModel.getRemoteQrCode(amount)
            "TAG_EXPORT_QR" -> viewModel.fetchExportQrList(qrContent, amount)
            "TAG_QR_GUIDELINE" -> viewModel.getPaymentInfo()
        }
    }

    private fun requestLocationPermission() {
        PermissionRequester(this).requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .setRationaleListener(object : PermissionListener {
                override fun onPermissionGranted(permission: String) {
                    WorkManager
                        .getInstance(requireContext())
                        .enqueueUniquePeriodicWork(
                            "update-location-tag",
                            ExistingPeriodicWorkPolicy.KEEP,
                            viewModel.buildUpdateLocationWork(),
                        )
                }
                override fun onPermissionRationale(permission: String) {}
            })
    }

    val isInputAmountAdded: Boolean
        get() = getInputAmountFragment().isAdded

    fun resetInputAmount() {
        val fragment = getInputAmountFragment()
        // Does nothing when the dialog is not added; otherwise closes it and clears its input.
        if (fragment.isAdded) {
            fragment.onNavigationClick()
            fragment.setAmountFromInput("", null)
        }
    }

    private fun handleMerchantInfo(merchant: Merchant) {
        with(viewBinding) {
            textMerchantName.text = merchant.brandName
            // With no NMID the NMID view is hidden and keeps whatever text it had.
            if (merchant.nMid.isNullOrEmpty())
                txtNmid.hide()
            else {
                txtNmid.text = "NMID: ${merchant.nMid}"
                txtNmid.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets NEED_REFRESH_HISTORY to true on every resume, in a coroutine tied to this
        // fragment's lifecycle.
        lifecycleScope.launch {
            getHistoryRepository().setBoolean("NEED_REFRESH_HISTORY", true)
        }
    }

}
