/*
 * Shows a grid of payment menu items, a promo carousel and a deposit balance, and sends each tap
 * to the matching screen. initializeView sets up the views and LiveData observers, then loadData
 * shows a shimmer and, after a short delay, asks the view model for menu, catalog and balance;
 * results return through the observers into the adapters and the balance text. Errors arrive in
 * handleGeneralError, which picks a full retry state, an inline warning or the base handling, and
 * a "406" code also starts a WorkManager request whose state drives a blocking dialog and a reload
 * on success. The flags errorShown and syncPending and the lateinit selectedCatalog are shared
 * across these paths, so a carousel tap must set selectedCatalog before handleReload can read it.
 */
package ppob.menu

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import module.feature.loading.BlockLoading
import module.feature.paymerchant.ui.PayMerchantActivity
import module.feature.ppob.databinding.FragmentPpobBinding
import module.feature.ppob.ui.PpobActivity
import module.feature.transfer.ui.cashin.CashInActivity
import module.feature.web.ui.web.WebActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import id.branero.mila.ppob.R
import id.branero.mila.user.R as UserR
import app.constants.PermissionList
import module.ppob.adapter.CatalogPromoAdapter
import module.ppob.adapter.PpobMenuAdapter
import app.analytics.EventTracker
import app.balance.Balance
import app.base.ErrorHandlingFragment
import app.ui.helpers.openUrl
import module.libraries.common.Error
import ui.recyclerview.spacing.ItemSpacingDecoration
import delivery.DeliveryOnboarding
import ui.onboarding.OnboardingLauncher as ExpenseOnboarding
import ui.extensions.hide
import ui.extensions.isNetworkConnected
import ui.extensions.observe
import ui.extensions.show
import ui.extensions.showToast
import app.features.DeliveryFeature
import app.features.ExpenseFeature
import app.features.toFeatureInfo
import app.flagging.FlaggingModel
import injection.loadPpobModules
import app.permission2.PermissionListener
import app.catalog2.Catalog
import app.catalog2.Menu2 as Menu
import app.catalog2.WebUrl as WebGenerate
import app.permission.PermissionRequester
import auth.pref.AppSession
import module.ppob.LoadingLayoutProvider

class PpobFragment : ErrorHandlingFragment<FragmentPpobBinding, PpobViewModel>() {

    init {
        // Runs at construction, before any injected property is read, since both inject and
        // viewModel resolve lazily on first access.
        loadPpobModules()
    }

    private val loadingDialog by lazy {
        // Null when the fragment has no activity at first access, and lazy caches that null, so
        // the dialog would then never appear.
        activity?.let { BlockLoading.create(it, "") }
    }
    /**
     * requireContext throws if this is first read while the fragment is detached.
     */
    private val workManager by lazy { WorkManager.getInstance(requireContext()) }
    override val viewModel: PpobViewModel by viewModel()
    private val historyRepository: AppSession by inject()
    private val analytics: EventTracker by inject()

    /**
     * Last tapped menu item, kept because the permission result arrives later and
     * onPermissionResult needs its type; a null item yields an empty type string.
     */
    private var menuItem: Menu? = null

    /**
     * Both onboarding flags mirror the view model's flag LiveData and decide whether onboarding is
     * shown before the feature opens.
     */
    private var expenseOnboardingEnabled = false
    private var deliveryOnboardingEnabled = false
    /**
     * Assigned only by a carousel tap, and handleReload reads it for BROWSER and WEBVIEW retries,
     * so reading it before any tap throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedCatalog: Catalog

    /**
     * True while the full-screen retry state is displayed; later errors then only re-show that
     * state instead of building it again.
     */
    private var errorShown = false

    /**
     * Set when the key refresh is enqueued and cleared by handleWorkState once the work leaves
     * RUNNING and ENQUEUED, so a repeated "406" cannot enqueue it twice.
     */
    private var syncPending = false

    private val syncStateLiveData by lazy {
        // Lazy, so it watches the id of the request the view model holds at first access, which is
        // the same request observeSyncState enqueues.
        workManager.getWorkInfoByIdLiveData(viewModel.refreshKeyRequest.id)
    }

    /**
     * Error codes matched exactly as strings; a match gives a retry state or inline warning
     * instead of the base error handling.
     */
    private val retryErrorCodes = arrayOf("400", "404", "408", "100007", "0333")

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results -> onPermissionResult(results) }

    private val menuAdapter = PpobMenuAdapter { item ->
        menuItem = item
        handleMenuItem(item)
    }

    /**
     * Each tap stores the catalog first so a retry through handleReload reuses it, scrolls the
     * pager to the tapped page, then acts on actionId; an unknown actionId does nothing.
     */
    private val catalogAdapter by lazy {
        CatalogPromoAdapter { position, catalog ->
            selectedCatalog = catalog
            viewBinding.vpPromoCatalog.setCurrentItem(position, true)
            when(catalog.actionId) {
                Catalog.ActionType.NOTHING.value -> {
                    // Nothing :)
                }
                Catalog.ActionType.BROWSER.value -> {
                    // The let block always yields Unit, so the error path runs only when there is
                    // no context or no network; connected with an empty code does nothing. The
                    // fourth Error argument is the same string handleReload compares against, and
                    // "400" is a retry code.
                    context?.takeIf { it.isNetworkConnected() }?.let {
                        if (catalog.code.isNotEmpty()) {
                            context?.openUrl(catalog.code)
                        }
                    } ?: handleGeneralError(Error("", "", "400", HomeMenuItem.BROWSER.toString()))
                }
                Catalog.ActionType.WEBVIEW.value -> {
                    // Same network and empty-code rules as the browser branch, but the page opens
                    // in the in-app WebActivity.
                    context?.takeIf { it.isNetworkConnected() }?.let {
                        if (catalog.code.isNotEmpty()) {
                            openWebView(catalog.code)
                        }
                    } ?: handleGeneralError(Error("", "", "400", HomeMenuItem.WEBVIEW.toString()))
                }
            }
        }
    }

    override fun inflateBinding(container: ViewGroup?) = FragmentPpobBinding.inflate(
        layoutInflater
    )

    /**
     * Refreshes only the balance; menu and catalog stay as loaded.
     */
    fun reloadPpob() {
        viewModel.fetchBalance()
    }

    fun shouldUseBlockLoading() = false

    /**
     * Views and adapters are set up and observers registered before the fetches start, so every
     * emitted value has somewhere to go.
     */
    override fun initializeView(binding: FragmentPpobBinding) {
        requestNotificationPermission()
        setupMenuGrid()
        setupReloadButton()
        setupCarousel()

        observe(viewModel.ppobMenuLiveData to ::setPpobMenu)
        observe(viewModel.catalogLiveData to ::setCatalog)
        observe(viewModel.expenseFlagsLiveData to { enabled: Boolean -> expenseOnboardingEnabled = enabled })
        observe(viewModel.deliveryFlagsLiveData to { enabled: Boolean -> deliveryOnboardingEnabled = enabled })
        observe(viewModel.balance to ::setDepositBalance)
        observe(viewModel.webUrlLiveData to ::handleGenerateUrl)
        observe(viewModel.loadingVisibility to ::setLoading)
        observe(viewModel.events to ::handleGeneralError)

        viewModel.getExpenseFlags()
        viewModel.getDeliveryFlags()
        loadData()
    }

    override fun handleGeneralError(error: Error) {
        activity?.let {
            // "406" is not a retry code, so besides starting the key refresh it ends in the base
            // handling unless the retry state is already shown.
            if (error.code == "406") observeSyncState()

            // Example: a first load fails with "404" while the menu adapter is empty, so the full
            // retry state appears and errorShown becomes true; later errors of any code only
            // re-show it. With both adapters filled, "408" shows just the inline warning, and
            // "500" goes to the base handler.
            if (errorShown) {
                viewBinding.contentState.show()
                viewBinding.shimmerLoading.stopShimmer()
            } else if ((menuAdapter.itemCount == 0 || catalogAdapter.itemCount == 0)
                && retryErrorCodes.contains(error.code)
            ) {
                // A fixed "400" is passed whatever the original code, so the retry state looks the
                // same for every retry code; its callback hides the state, clears the flag and
                // reloads everything.
                handleErrorWithState(
                    Error("", "", "400"),
                    viewBinding.contentState
                ) { _, _ ->
                    // reset state
                    viewBinding.contentState.hide()
                    errorShown = false
                    loadData()
                }
                viewBinding.contentState.show()
                errorShown = true
            } else if (retryErrorCodes.contains(error.code)) {
                viewBinding.infoWarning.show()
            } else {
                super.handleGeneralError(error)
            }
        }
    }

    override fun handleReload(type: String) {
        // Browser and web-view retries reopen the stored catalog's code without rechecking the
        // network; PPOB, CATALOG and BALANCE all reload every section, and any other type is
        // ignored.
        if (type == HomeMenuItem.BROWSER.toString()) {
            context?.openUrl(selectedCatalog.code)
        } else if (type == HomeMenuItem.WEBVIEW.toString()) {
            openWebView(selectedCatalog.code)
        } else if (type == HomeMenuItem.PPOB.toString() || type == HomeMenuItem.CATALOG.toString()
            || type == HomeMenuItem.BALANCE.toString()
        ) {
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks the history for refresh on every resume; the write runs in a coroutine, so it
        // completes after onResume returns.
        lifecycleScope.launch { historyRepository.setBoolean("NEED_REFRESH_HISTORY", true) }
        viewModel.fetchBalance()
    }

    private fun hasPermissions(): Boolean {
        // Every permission in the list must be granted; an empty list counts as granted.
        return PermissionList.permissions.all { permission ->
            ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun handleCameraStorage() {
        if (hasPermissions()) {
            val type = menuItem?.type ?: ""
            viewModel.generateWebUrl(type)
        } else {
            permissionLauncher.launch(PermissionList.permissions)
        }
    }

    private fun onPermissionResult(results: Map<String, Boolean>) {
        // One granted permission is enough here, unlike hasPermissions. Example: camera granted
        // and storage denied still generates the URL; an empty result map shows the toast.
        if (results.any { it.value }) {
            val type = menuItem?.type ?: ""
            viewModel.generateWebUrl(type)
        } else {
            Toast.makeText(requireContext(), "Membutuhkan izin Camera dan Storage!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun dismissLoading() = loadingDialog?.dismiss()

    private fun handleWorkState(workInfo: WorkInfo?) {
        // RUNNING and ENQUEUED keep the dialog up; SUCCEEDED reloads all data; a null info and
        // every other state, such as FAILED, CANCELLED or BLOCKED, clear the pending flag and
        // close the dialog.
        when(workInfo?.state) {
            WorkInfo.State.RUNNING -> showLoading("invalidate key")
            WorkInfo.State.ENQUEUED -> showLoading("invalidate key")
            WorkInfo.State.SUCCEEDED -> {
                syncPending = false
                dismissLoading()
                loadData()
            }
            else -> {
                syncPending = false
                dismissLoading()
            }
        }
    }

    private fun setupCarousel() = with(viewBinding.vpPromoCatalog) {
        // Resource values are read once here and captured by the decoration and transformer below.
        val offsetMarginPx = this@PpobFragment.resources.getDimensionPixelOffset(UserR.dimen.offset).toFloat()
        val pageMarginPx = this@PpobFragment.resources.getDimensionPixelOffset(UserR.dimen.margin).toFloat()
        val rectRight = this@PpobFragment.resources.getDimensionPixelSize(UserR.dimen.outRectRight)
        val rectLeft = this@PpobFragment.resources.getDimensionPixelSize(UserR.dimen.outRectLeft)

        // Every page gets the same fixed left and right insets.
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right = rectRight
                outRect.left = rectLeft
            }
        })

        // With clipping off, neighbouring pages are drawn outside the padding and can peek in at
        // the sides.
        clipToPadding = false
        clipChildren = false
        // Keeps up to three pages on each side laid out, so translated neighbours are present to
        // be drawn.
        offscreenPageLimit = 3
        orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // Example: with a 16px margin and 40px offset, the next page at position 1 moves by
        // -(16*2+40) = -72px toward the current one, while the current page at position 0 is not
        // moved. In RTL layouts the sign is flipped because page positions run the other way.
        setPageTransformer { page, position ->
            val pageTranslation = -(position * (pageMarginPx * 2 + offsetMarginPx))

            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -pageTranslation
                } else {
                    page.translationX = pageTranslation
                }
            } else {
                page.translationY = pageTranslation
            }
        }

        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Also fires for the programmatic setCurrentItem done by a tap, so that scroll is
                // logged as a swipe too.
                val current = catalogAdapter.getItemAt(position)
                analytics.logSwipeBanner(current.id, current.title, current.summary)
            }
        })

        adapter = catalogAdapter

        // The empty configure block leaves the tabs as plain indicators, one per page; attach
        // needs the adapter already set, which is why it comes after the assignment above.
        TabLayoutMediator(viewBinding.indicatorCorousel, this) { _, _ -> }.attach()
    }

    private fun setupReloadButton() {
        viewBinding.infoWarning.setDescriptionAction(getString(R.string.mila_ppob_label_reload)) {
            loadData()
        }
    }

    private fun setupMenuGrid() = with(viewBinding.recyclerPpob) {
        // Four menu items per row.
        val manager = GridLayoutManager(activity, 4)
        layoutManager = manager
        addItemDecoration(ItemSpacingDecoration(resources.getDimensionPixelSize(R.dimen.margin_menu_layanan), 1))
        adapter = menuAdapter
    }

    private fun handleGenerateUrl(data: WebGenerate) {
        // Generated URLs open in WebActivity with the generate flag set, like openWebView.
        val intent = Intent(context, WebActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "EXTRA_URL" to data.url,
                    "EXTRA_IS_GENERATE_WEB_URL" to true
                )
            )
        }

        startActivity(intent)
    }

    private fun loadData() {
        // The shimmer shows and the content hides at once; if there is no activity, nothing is
        // fetched and the shimmer stays until a loadingVisibility value arrives.
        setLoading(0)

        activity?.lifecycleScope?.launch {
            // Fetches start 700ms later in the activity's lifecycleScope.
            delay(700L)

            with(viewModel) {
                // The warning is cleared the moment a fetch starts; a new retry-code error shows
                // it again.
                viewBinding.infoWarning.hide()
                fetchPpobMenu()
                fetchCatalog()
                fetchBalance()
            }
        }
    }

    private fun setLoading(type: Int) {
        with(viewBinding) {
            // 0 shows the shimmer and hides the content; any other value stops the shimmer and
            // shows the content. loadingVisibility values from the view model arrive here too.
            when (type) {
                0 -> {
                    shimmerLoading.addLoadingItem(LoadingLayoutProvider, 1)
                    nsvPpobContainer.hide()
                }
                else -> {
                    shimmerLoading.stopShimmer()
                    nsvPpobContainer.show()
                }
            }
        }
    }

    private fun openDelivery() {
        analytics.logMenuSelected("Pengiriman Barang")
        // The delivery flag is persisted as false only in the onboarding completion callback,
        // which then opens the form.
        if (deliveryOnboardingEnabled) {
            activity?.let { activity ->
                DeliveryOnboarding.show(activity) {
                    viewModel.updateFlagsInDatabase(
                        FlaggingModel("MILA_DELIVERY_ONBOARDING", false)
                    )
                    openDeliveryForm()
                }
            }
        } else {
            openDeliveryForm()
        }
    }

    private fun openExpense() {
        // Same pattern as delivery; analytics is logged in openExpenseNote instead, so both paths
        // log once.
        if (expenseOnboardingEnabled) {
            activity?.let { activity ->
                ExpenseOnboarding.show(activity) {
                    viewModel.updateFlagsInDatabase(
                        FlaggingModel("MILA_EXPENSE_ONBOARDING", false)
                    )
                    openExpenseNote()
                }
            }
        } else {
            openExpenseNote()
        }
    }

    private fun openDeliveryForm() {
        // Re-fetches the flag so deliveryOnboardingEnabled picks up the value just written after
        // onboarding.
        viewModel.getDeliveryFlags()
        activity?.let { activity ->
            val feature = viewModel.resolveFeature(DeliveryFeature::class.toFeatureInfo().id)
            feature.getLaunchIntent(
                activity,
                bundleOf("EXTRA_START_DESTINATION" to "delivery-form")
            )?.let { startActivity(it) }
        }
    }

    private fun openExpenseNote() {
        analytics.logMenuSelected("Catatan Pengeluaran")
        viewModel.getExpenseFlags()
        activity?.let { activity ->
            val feature = viewModel.resolveFeature(ExpenseFeature::class.toFeatureInfo().id)
            feature.getLaunchIntent(activity)?.let { startActivity(it) }
        }
    }

    private fun handleMenuItem(item: Menu) {
        // isWebView takes priority over the type, sending the tap through the permission check to
        // generateWebUrl, whose result returns through webUrlLiveData. Types are compared to enum
        // names as strings; four types show a not-available toast, and any unlisted type opens a
        // template.
        when {
            item.isWebView -> handleCameraStorage()
            else -> when(item.type) {
                Menu.MenuType.AirtimeData.name -> openTelco(item.title, item.type)
                Menu.MenuType.PLN.name -> openElectricity(item.title, item.type)
                Menu.MenuType.CashIn.name -> openCashIn(item.title, item.type)
                Menu.MenuType.SubMenu.name -> openSubMenu(item.id, item.title)
                Menu.MenuType.Expenses.name -> openExpense()
                Menu.MenuType.Delivery.name -> openDelivery()
                Menu.MenuType.MerchantPurchase.name -> openMerchantPay()
                Menu.MenuType.GroupMenu.name,
                Menu.MenuType.PayBill.name,
                Menu.MenuType.Default.name,
                Menu.MenuType.Purchase.name -> context?.showToast(
                    getString(R.string.info_not_available_menu),
                    Toast.LENGTH_SHORT
                )
                else -> openTemplate(item.id, item.type, item.title)
            }
        }
    }

    private fun openElectricity(title: String, type: String) {
        // Analytics is logged only when a context exists, unlike openTelco, which logs first.
        context?.let { context ->
            analytics.logMenuSelected(title)
            val intent = Intent(context, PpobActivity::class.java).apply {
                // PpobActivity chooses its start screen from EXTRA_NAVIGATE_PPOB; telco, sub-menu
                // and template entries use the same extra with other values.
                putExtra("EXTRA_NAVIGATE_PPOB", "ELECTRICITY")
                putExtra("EXTRA_TITLE_PAGE", title)
                putExtra("EXTRA_MENU_TYPE", type)
            }
            startActivity(intent)
        }
    }

    private fun openMerchantPay() {
        analytics.logMenuSelected("pay merchant")
        context?.let {
            startActivity(Intent(it, PayMerchantActivity::class.java))
        }
    }

    private fun openSubMenu(idSubMenu: Int, title: String) {
        analytics.logMenuSelected(title)
        context?.let { context ->
            val intent = Intent(context, PpobActivity::class.java).apply {
                putExtra("EXTRA_NAVIGATE_PPOB", "SUB_MENU")
                putExtra("EXTRA_ID_SUB_MENU", idSubMenu)
                putExtra("EXTRA_TITLE_SUB_MENU", title)
            }
            startActivity(intent)
        }
    }

    private fun openTelco(title: String, type: String) {
        analytics.logMenuSelected(title)
        context?.let { context ->
            val intent = Intent(context, PpobActivity::class.java).apply {
                putExtra("EXTRA_NAVIGATE_PPOB", "TELCO")
                putExtra("EXTRA_TITLE_PAGE", title)
                putExtra("EXTRA_MENU_TYPE", type)
            }
            startActivity(intent)
        }
    }

    private fun openTemplate(id: Int, type: String, title: String) {
        analytics.logMenuSelected(title)
        // Builds the intent from context without a null check, unlike the other openers.
        val intent = Intent(context, PpobActivity::class.java).apply {
            putExtra("EXTRA_NAVIGATE_PPOB", "TEMPLATE")
            putExtra("EXTRA_ID_TEMPLATE", id)
            putExtra("EXTRA_TYPE_TEMPLATE", type)
            putExtra("EXTRA_TITLE_TEMPLATE", title)
        }
        startActivity(intent)
    }

    private fun openCashIn(title: String, type: String) {
        context?.let { context ->
            analytics.logMenuSelected(title)
            val intent = Intent(context, CashInActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "EXTRA_NAVIGATE_TO" to 101,
                        "EXTRA_TITLE_PAGE" to title,
                        "EXTRA_MENU_TYPE" to type
                    )
                )
            }
            startActivity(intent)
        }
    }

    /**
     * The request is enqueued again only once the previous run has ended, and a single observer
     * keyed by its id is kept. The observer is tied to the view's lifecycle.
     */
    private fun observeSyncState() {
        if (!syncStateLiveData.hasObservers()) {
            // Observation stops with the view's lifecycle, so the next view created adds a fresh
            // observer through this check.
            syncStateLiveData.observe(viewLifecycleOwner) { handleWorkState(it) }
        }
        if (syncPending) return
        syncPending = true
        // Enqueues the very request object whose id syncStateLiveData watches.
        workManager.enqueue(viewModel.refreshKeyRequest)
    }

    private fun openWebView(url: String) {
        // An empty URL shows a toast instead of opening a blank page.
        if (url.isNotEmpty()) {
            val intent = Intent(context, WebActivity::class.java)
                .apply {
                    putExtras(
                        bundleOf(
                            "EXTRA_URL" to url,
                            "EXTRA_IS_GENERATE_WEB_URL" to true
                        )
                    )
                }
            startActivity(intent)
        } else {
            // Show toast
            Toast.makeText(
                context,
                getString(R.string.mila_ppob_label_link_not_available),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    private fun requestNotificationPermission() {
        // Asked on every view initialization; the rationale callback is empty, so no explanation
        // is shown.
        PermissionRequester(this).requestPermissions(
            Manifest.permission.POST_NOTIFICATIONS
        ).setRationaleListener(object : PermissionListener {
            override fun onPermissionRationale(permission: String) {}
        })
    }

    private fun setPpobMenu(menu: List<Menu>) {
        menuAdapter.submitGroupedItems(menu)
    }

    private fun setCatalog(catalog: List<Catalog>) = with(viewBinding.linCatalogContainer) {
        when {
            // An empty list hides the whole catalog section; a single item hides the indicator
            // dots, since there is nothing to swipe to.
            catalog.isEmpty() -> hide()
            else -> {
                show()

                if (catalog.size == 1) {
                    viewBinding.indicatorCorousel.hide()
                } else {
                    viewBinding.indicatorCorousel.show()
                }

                catalogAdapter.submitList(catalog)
            }
        }
    }

    private fun setDepositBalance(balance: Balance) {
        // Example: "10.000" is formatted into the currency label; an empty string shows the
        // balance error label.
        viewBinding.textDepositBalance.text = when(balance.depositBalance.isNotEmpty()) {
            true -> getString(R.string.label_currency_symbol, balance.depositBalance)
            else -> getString(R.string.mila_ppob_label_error_balance)
        }
    }

    /**
     * With a null dialog nothing happens; each call replaces the message, and ENQUEUED followed by
     * RUNNING calls show twice.
     */
    private fun showLoading(message: String) = with(loadingDialog) {
        this?.setMessage(message)
        this?.show()
    }
}
