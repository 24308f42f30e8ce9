/*
 * Runs the home screen: a bottom navigation bar swaps four tab fragments in one container by
 * adding, showing and hiding them, and push-notification payloads are routed to the history,
 * delivery and inbox screens. setupBinding wires the bar, picks the first tab's fragment from the
 * stored role and feature state, and listens for logout; onFeatureInstalled may replace that
 * fragment later. openHistory, openDelivery and openInbox set one-shot preference flags before
 * leaving, and onResume reads them to choose the tab on return. Back presses go to tab state
 * first, and leaving takes two presses within two seconds.
 */
package module.feature.home.ui.home

import app.analytics5.AnalyticsEvents
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import app.base.NavigationBaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import app.di7.init
import dynamicfeature.newInstance
import app.events.DialogEvent
import app.events.EventChannel
import ui.extensions.observeWithCallback
import ui.extensions.showToast
import app.features.toFeatureInfo
import app.features.PpobFeature
import app.features.ProgressViewModel
import id.branero.mila.home.R
import infoagent.InfoAgentFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.launcher.IntentLauncher
import module.domain.transactions.domain.model.Payload
import module.domain.transactions.domain.model.PayloadInbox
import module.feature.history.ui.HistoryActivity
import module.feature.history.ui.transaction.TransactionFragment
import module.feature.home.databinding.ActivityHomeBinding
import module.feature.inbox.ui.InboxActivity
import module.feature.payment.ui.qrcode.QrCodeFragment
import module.feature.user.ui.UserActivity
import module.feature.user.ui.account.AccountFragment
import module.libraries.widget.toolbar.WidgetAppToolbar
import module.mila.domain.delivery.domain.model.PayloadDelivery
import module.mila.feature.delivery.ui.DeliveryActivity
import navigation.FeatureNavigator
import app.navigation.PageNavigator
import app.res.OnboardingFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ppob.menu.PpobFragment
import auth.pref.AppSession
import module.home.viewmodel.HomeViewModel

/**
 * Also acts as the bottom bar's selection listener, so every tab tap or programmatic
 * selectedItemId change ends in switchFragment.
 */
class HomeActivity : NavigationBaseActivity<ActivityHomeBinding, PageNavigator>(),
    BottomNavigationView.OnNavigationItemSelectedListener {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this call
        // comes before the delegates below are set up.
        init()
    }

    private val homeViewModel by viewModel<HomeViewModel>()
    private val progressViewModel by viewModel<ProgressViewModel>()
    private val sessionManager by inject<EventChannel>()
    private val preferenceStore by inject<AppSession>()
    private val menuTracker by inject<AnalyticsEvents>()

    /**
     * Set by the first back press that reaches the exit branch, and cleared two seconds later by a
     * posted callback.
     */
    private var exitPressed = false
    private val qrCodeFragment by lazy { QrCodeFragment() }
    /**
     * A plain placeholder until onFeatureInstalled assigns the real first-tab fragment; it is a
     * var, not lazy, because it is replaced.
     */
    private var ppobFragment: Fragment = Fragment()
    private val transactionFragment by lazy { TransactionFragment() }
    private val accountFragment by lazy { AccountFragment() }
    /**
     * The fragment currently shown; switchFragment hides it on the next real switch, so it must
     * always be the last fragment committed.
     */
    private var activeFragment: Fragment = ppobFragment

    /**
     * Registered only between onResume and onPause, so broadcasts sent while the screen is in the
     * background are not handled here.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handleNotificationIntent(intent)
        }
    }

    override fun getNavigationGraphId(): Int {
        TODO("Not yet implemented")
    }

    // Home has no nav host: its tabs are plain fragments in this container, so no nav controller is found here.
    override fun getNavHostId(): Int = R.id.frame_fragment_container

    override fun createAction(navController: NavController): PageNavigator {
        return PageNavigator(navController)
    }

    override fun getToolbar(): Toolbar {
        return Toolbar(this)
    }

    override fun createBinding(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    override fun getAppToolbar(): WidgetAppToolbar {
        return WidgetAppToolbar(this)
    }

    override fun setupBinding(binding: ActivityHomeBinding) {
        binding.navigation.apply {
            itemIconTintList = null
            setOnNavigationItemSelectedListener(this@HomeActivity)
        }

        // Each feature event rebuilds the first-tab fragment for that feature id.
        observeWithCallback(homeViewModel.featureEvents to { featureInfo: FeatureNavigator.FeatureInfo ->
            onFeatureInstalled(featureInfo)
        })
        lifecycleScope.launch {
            val roleId = preferenceStore.getInt("roleId")
            // For role 6, which onFeatureInstalled treats as merchant, a disabled feature opens
            // the install dialog instead of building the fragment; every other case builds it now.
            if (roleId == 6 && !homeViewModel.isFeatureEnabled(PpobFeature::class.toFeatureInfo().id)) {
                showInstallDialog(PpobFeature::class.toFeatureInfo().id)
            } else {
                onFeatureInstalled()
            }
        }

        observeWithCallback(progressViewModel.progress to { visibility: Int ->
            binding.navigation.visibility = visibility
        })

        lifecycleScope.launch {
            sessionManager.eventFlow
                .filter { it == DialogEvent.LOGOUT }
                .collectLatest {
                    // Launched in lifecycleScope rather than inside the collector, so a newer
                    // LOGOUT cancelling this block under collectLatest does not cancel the
                    // clearing, and the placeholder opens without waiting for it.
                    lifecycleScope.launch {
                        preferenceStore.clearSession()
                    }
                    IntentLauncher.openPlaceholder(this@HomeActivity)
                }
        }

        // A fragment assigned after this call by onFeatureInstalled is switched to there while
        // the placeholder it replaces is still the active fragment.
        switchFragment(ppobFragment)
        menuTracker.logHomepageLoaded()
    }

    /**
     * Shows the given fragment, adding it to the container on first use, or reloading it when
     * already added. Example: going from the transaction tab to QR the first time adds QR, hides
     * the transaction fragment and records one back-stack entry. Selecting the tab already shown
     * only shows and reloads it. A null argument commits nothing.
     */
    private fun switchFragment(fragment: Fragment?) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            fragment?.let {
                if (it.isAdded) {
                    transaction.show(it)
                    when (it) {
                        is PpobFragment -> it.reloadPpob()
                        is TransactionFragment -> it.reload()
                        is QrCodeFragment -> it.loadQrCode()
                        is AccountFragment -> it.reload()
                    }
                } else {
                    transaction.add(R.id.frame_fragment_container, it).show(it)
                }
                if (it != activeFragment) {
                    // Only a real change hides the old fragment and records a back-stack entry, so
                    // reselecting a tab adds no entry.
                    transaction.addToBackStack(null).hide(activeFragment)
                }
                transaction.commit()
                // Updated only after commit returns; if anything above throws, the catch leaves
                // activeFragment pointing at the old fragment.
                activeFragment = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With no feature (the initial call) merchants get the feature's fragment, and others get
     * InfoAgentFragment. With a feature event, merchants get that feature's fragment, and others
     * keep the current one. Work runs in a coroutine because the role is read from the session
     * store.
     */
    private fun onFeatureInstalled(feature: FeatureNavigator.FeatureInfo? = null) {
        lifecycleScope.launch {
            val roleId = preferenceStore.getInt("roleId")
            val isMerchant = roleId == 6
            val previous = ppobFragment
            ppobFragment = if (feature == null) {
                if (isMerchant) {
                    homeViewModel.getFeature(PpobFeature::class.toFeatureInfo().id).createFragment()
                } else {
                    InfoAgentFragment()
                }
            } else {
                if (isMerchant) {
                    homeViewModel.getFeature(feature.id).createFragment()
                } else {
                    ppobFragment
                }
            }
            // Swaps on screen only while the replaced fragment is still the visible, added one.
            // Example: the placeholder shown by setupBinding is replaced and shown at once. If the
            // user has moved to another tab, the new fragment appears next time the first tab is
            // chosen.
            if (activeFragment === previous && previous.isAdded && ppobFragment !== previous) {
                switchFragment(ppobFragment)
            }
        }
    }

    /**
     * Returning true lets the bar mark the item as selected; unknown ids fall back to the QR tab.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        menuTracker.logNavigateFragment(menuItem.toString())
        switchFragment(
            when (menuItem.itemId) {
                R.id.menu_ppob -> ppobFragment
                R.id.menu_transaction -> transactionFragment
                R.id.menu_qr -> qrCodeFragment
                R.id.menu_account -> accountFragment
                else -> qrCodeFragment
            }
        )
        return true
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(notificationReceiver, IntentFilter("EXTRA_PUSH_NOTIFICATION"))
        lifecycleScope.launch {
            // Flags are checked in this order and the first true one wins; each is reset after
            // use, so it steers the tab only once. Setting selectedItemId goes through
            // onNavigationItemSelected.
            if (preferenceStore.getBoolean("is-home-move-to-qr")) {
                binding.navigation.selectedItemId = R.id.menu_qr
                lifecycleScope.launch {
                    preferenceStore.setBoolean("is-home-move-to-qr", false)
                }
            } else if (preferenceStore.getBoolean("IS_MENU_HOME_PPOB")) {
                binding.navigation.selectedItemId = R.id.menu_ppob
                lifecycleScope.launch {
                    preferenceStore.setBoolean("IS_MENU_HOME_PPOB", false)
                }
            } else if (preferenceStore.getBoolean("IS_MENU_HOME_HISTORY")) {
                binding.navigation.selectedItemId = R.id.menu_transaction
                lifecycleScope.launch {
                    preferenceStore.setBoolean("IS_MENU_HOME_HISTORY", false)
                }
            } else if (preferenceStore.getBoolean("IS_MENU_HOME_ACCOUNT")) {
                binding.navigation.selectedItemId = R.id.menu_account
                lifecycleScope.launch {
                    preferenceStore.setBoolean("IS_MENU_HOME_ACCOUNT", false)
                }
            }

            // This flag is not reset here, so the change-password screen opens on every resume
            // while it stays true.
            if (preferenceStore.getBoolean("NEED_CHANGE_PASSWORD")) {
                Intent(this@HomeActivity, UserActivity::class.java).let {
                    it.putExtras(bundleOf("EXTRA_DATA_DESTINATION" to "change-password"))
                    startActivity(it)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the light theme for the whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Notification payloads passed at launch are routed once, on creation.
        intent.extras?.let {
            handleLaunchExtras(it)
        }
    }

    private fun openDelivery(delivery: PayloadDelivery) {
        lifecycleScope.launch {
            // Makes onResume select the transaction tab on return; the write is launched and not
            // awaited before the activity starts.
            preferenceStore.setBoolean("IS_MENU_HOME_HISTORY", true)
        }
        Intent(this@HomeActivity, DeliveryActivity::class.java).let { intent ->
            val bundle = bundleOf(
                "EXTRA_ORDER_ID" to delivery.invoiceId,
                "EXTRA_START_DESTINATION" to "delivery-information",
            )
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun openHistory(payload: Payload) {
        lifecycleScope.launch {
            preferenceStore.setBoolean("IS_MENU_HOME_HISTORY", true)
        }
        Intent(this@HomeActivity, HistoryActivity::class.java).let { intent ->
            val bundle = bundleOf(
                "EXTRA_RECEIPT_NUMBER_HISTORY" to payload.trxData.receiptNumber,
                "EXTRA_START_DESTINATION" to "detail-trx",
                "EXTRA_DIRECT_PAGE" to true
            )
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Makes onResume select the account tab on return from the inbox.
     */
    private fun openInbox(inbox: PayloadInbox) {
        lifecycleScope.launch {
            preferenceStore.setBoolean("IS_MENU_HOME_ACCOUNT", true)
        }
        Intent(this@HomeActivity, InboxActivity::class.java).let { intent ->
            intent.putExtras(bundleOf("EXTRA_DATA_ID_DEEPLINK" to inbox.inboxId))
            startActivity(intent)
        }
    }

    private fun showInstallDialog(featureName: String) {
        // Shows the install dialog for the given feature id, tagged "install".
        newInstance(featureName)
            .show(this.supportFragmentManager, "install")
    }

    /**
     * Handles broadcasts while resumed; only RECEIVE_PAYMENT and DELIVERY are routed, and a blank
     * or missing data string ends handling.
     */
    private fun handleNotificationIntent(intent: Intent) {
        intent.extras?.let { bundle ->
            val data = bundle.getString("data", "")
            val notificationType = bundle.getString("notificationType", "")
            when (notificationType) {
                "RECEIVE_PAYMENT" -> {
                    if (data.isNullOrBlank()) return
                    val payload = Gson().fromJson(data, Payload::class.java)
                    openHistory(payload)
                }

                "DELIVERY" -> {
                    if (data.isNullOrBlank()) return
                    val delivery = Gson().fromJson(data, PayloadDelivery::class.java)
                    openDelivery(delivery)
                }

                else -> {}
            }
        }
    }

    /**
     * Handles the same notification types as handleNotificationIntent, plus INBOX, using the same
     * blank-data rule.
     */
    private fun handleLaunchExtras(bundle: Bundle) {
        val data = bundle.getString("data", "")
        val notificationType = bundle.getString("notificationType", "")
        when (notificationType) {
            "RECEIVE_PAYMENT" -> {
                if (data.isNullOrBlank()) return
                val payload = Gson().fromJson(data, Payload::class.java)
                openHistory(payload)
            }

            "DELIVERY" -> {
                if (data.isNullOrBlank()) return
                val delivery = Gson().fromJson(data, PayloadDelivery::class.java)
                openDelivery(delivery)
            }

            "INBOX" -> {
                if (data.isNullOrBlank()) return
                val delivery = Gson().fromJson(data, PayloadInbox::class.java)
                openInbox(delivery)
            }

            else -> {}
        }
    }

    override fun onBackPressed() {
        Fragment()
        // An open transaction search is closed first, and that press does nothing else.
        if (activeFragment is TransactionFragment) {
            if ((activeFragment as TransactionFragment).isSearchVisible()) {
                (activeFragment as TransactionFragment).resetSearch()
                return
            }
        }
        // The QR amount input is reset on every back press that gets past the search check.
        qrCodeFragment.resetInputAmount()
        // A visible onboarding fragment is removed, and that press then stops at the check below.
        val fragment = supportFragmentManager.fragments.firstOrNull { it is OnboardingFragment }
        fragment?.let {
            if (it.isAdded) {
                supportFragmentManager.beginTransaction().remove(it).commit()
            }
        }

        // When the account tab was opened from the merchant info, the base back behaviour runs
        // instead of the exit logic.
        if (activeFragment is AccountFragment && accountFragment.fromInfoMerchant) {
            super.onBackPressed()
            return
        }

        if (fragment is OnboardingFragment || qrCodeFragment.isInputAmountAdded) return
        // A second press within the window sends the user to the launcher and finishes every
        // activity in this task affinity.
        if (this.exitPressed) {
            val homeIntent = Intent(Intent.ACTION_MAIN)
            homeIntent.addCategory(Intent.CATEGORY_HOME)
            homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(homeIntent)
            finishAffinity()
            return
        }

        exitPressed = true
        val message = getString(R.string.double_click_to_exit)
        showToast(message, Toast.LENGTH_SHORT)

        // After 2000 ms the next press counts as a first press again.
        Handler(Looper.getMainLooper()).postDelayed(
            { exitPressed = false }, 2000
        )
    }

}
