/*
 * Runs the startup splash screen and decides where the user goes next. Creation starts a remote
 * config fetch and logs analytics, then initializeView starts SplashViewModel loads and subscribes
 * to its events. The root check triggers initCache and getKey, a provided key triggers
 * checkVersion, and the version status gates a connectivity check before readDeeplinkArguments.
 * That method either opens login or resolves a deeplink or push payload into home plus a feature
 * screen. The directPage flag, fed by the cached session config, is shared state that later
 * routing reads.
 */
package module.feature.auth.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analytics.ViewUtils
import app.base.ErrorHandlingFragment
import com.google.firebase.remoteconfig.ktx.remoteConfig
import app.crash.CrashReporter
import ui.extensions.orZero
import app.features.DeliveryFeature
import app.features.HistoryFeature
import app.features.InboxFeature
import app.features.toFeatureInfo
import app.launcher.IntentLauncher
import app.logging.Logger
import com.google.firebase.ktx.Firebase
import app.resources3.ResponseMetadata
import app.tracking.Tracker
import app.viewmodel2.FirebaseViewModel
import app.viewmodel2.FlaggingViewModel
import auth.analytics.AuthAnalytics
import auth.navigation.SplashFragmentDirections
import auth.navigation.SplashViewModel
import auth.pref.AppSession
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.branero.mila.auth.R
import kotlinx.coroutines.launch
import app.model.CacheConfig
import module.domain.transactions.domain.model.Payload
import module.domain.transactions.domain.model.PayloadInbox
import module.feature.auth.databinding.FragmentSplashBinding
import module.feature.auth.ui.AuthActivity
import module.feature.home.ui.home.HomeActivity
import module.mila.domain.delivery.domain.model.PayloadDelivery
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.extensions.hide
import ui.extensions.isNetworkConnected
import ui.extensions.observeWithCallback
import ui.extensions.show
import id.branero.mila.R as commonRes

class SplashFragment : ErrorHandlingFragment<FragmentSplashBinding, SplashViewModel>() {
    /**
     * Stays true until setCacheConfig runs, and then becomes true only when the cached
     * authorization is blank; it picks login versus deeplink handling and, for target 1021,
     * create-user versus session check.
     */
    private var directPage = true

    private val appStartViewModel: FlaggingViewModel by viewModel()
    private val sessionViewModel: FirebaseViewModel by viewModel()
    private val splashViewModel: SplashViewModel by viewModel()
    private val preferenceStore: AppSession by inject()

    private val securityChecker: AuthAnalytics by inject()

    /**
     * These TypeToken subclasses carry the concrete payload types to Gson when it parses
     * notification JSON.
     */
    private class PayloadInboxType : TypeToken<PayloadInbox>()
    private class PayloadDeliveryType : TypeToken<PayloadDelivery>()
    private class PayloadType : TypeToken<Payload>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch is not awaited, so activated values land asynchronously and may not apply to
        // this launch.
        Firebase.remoteConfig.fetchAndActivate()
        Tracker.init()
        ViewUtils.trackScreen(requireActivity(), "SPLASH_SCREEN")
        ViewUtils.trackEvent("app_open", null)
    }

    private fun readDeeplinkArguments() {
        // Missing extras yield target 0 and an empty id; both are vars because a notification
        // payload may replace them below.
        var deeplinkTo = arguments?.getInt("EXTRA_DEEPLINK_TO").orZero()
        var deeplinkId = arguments?.getString("EXTRA_DATA_ID_DEEPLINK") ?: ""

        Logger.log("deep to: ${arguments?.getInt("EXTRA_DEEPLINK_TO")} | id: ${arguments?.getString(
            "EXTRA_DATA_ID_DEEPLINK")}")
        // Example: with no deeplink and blank authorization this opens login. With target 0 but a
        // stored authorization, the else branch runs, and without notification data
        // handleDeeplink(0, "", false) only opens home, because no when branch matches 0.
        if (deeplinkTo == 0 && directPage) {
            findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToLoginFragment())
        } else {
            var isDirectPage = false
            try {
                // A push notification payload overrides the deeplink target and id
                val notifType = arguments?.getString("notificationType", "")
                val dataNotification: String? = arguments?.getString("data", "")
                // A blank or absent data extra keeps the deeplink values read from the extras.
                if (dataNotification != null && !dataNotification.isBlank()) {
                    if (notifType == "INBOX") {
                        val inbox = Gson().fromJson<PayloadInbox>(dataNotification, PayloadInboxType().type)
                        deeplinkTo = 1030
                        deeplinkId = inbox.inboxId
                        // Only inbox notifications pass isDirectPage as true; the delivery and
                        // transaction paths leave it false.
                        isDirectPage = true
                    } else if (notifType == "DELIVERY") {
                        val delivery = Gson().fromJson<PayloadDelivery>(dataNotification, PayloadDeliveryType().type)
                        deeplinkTo = 1010
                        deeplinkId = delivery.invoiceId
                    } else {
                        // Any type other than INBOX or DELIVERY, including a missing type, is
                        // parsed as a transaction payload.
                        val payload = Gson().fromJson<Payload>(dataNotification, PayloadType().type)
                        deeplinkTo = 1020
                        deeplinkId = payload.trxData.receiptNumber
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.recordException(e)
            }
            handleDeeplink(deeplinkTo, deeplinkId, isDirectPage)
        }
    }

    private fun setAppVersion(appVersion: String) {
        viewBinding.textVersion.text = getString(R.string.mila_auth_splash_label_version, appVersion)
    }

    private fun setCacheConfig(cacheConfig: CacheConfig) {
        directPage = cacheConfig.authorization.isBlank()
    }

    private fun setupBackPressHandler() {
        // The callback is tied to this fragment's lifecycle, and back closes the whole task
        // instead of popping the splash.
        activity?.onBackPressedDispatcher?.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        activity?.finishAndRemoveTask()
                    }
                })
    }

    private fun setDeviceRootedResult(isRooted: Boolean) {
        // A rooted device gets an error sheet whose action leaves through
        // IntentLauncher.navigateHome, and the key loading never starts. Otherwise initCache and
        // getKey begin the key flow. Both outcomes are logged along with the view model's fetch
        // attempts.
        if (isRooted) {
            handleErrorWithBottomSheet(ResponseMetadata("100006", "", "100006")) { _, _ ->
                activity?.let {
                    IntentLauncher.navigateHome(it)
                }
            }
        } else {
            with(viewModel) {
                initCache()
                getKey()
            }
        }
        securityChecker.logSplashLoaded(isRooted, viewModel.fetchAttempts)
    }

    private fun showNoInternetState() {
        // The no-internet view is configured here but stays hidden until a 406 status or a
        // connection error shows it. Its retry hides it, clears the key and fetches again, which
        // restarts the key and version chain.
        viewBinding.contentState.apply {
            setTitle(getString(commonRes.string.error_failed_no_internet_splash_title))
            setDescription(getString(commonRes.string.error_failed_no_internet_splash_message))
            setImage(commonRes.mipmap.image_no_internet_connection)
            setActionButton(getString(commonRes.string.error_failed_no_internet_splash_action)) {
                viewBinding.contentState.hide()
                viewModel.clearKey()
                viewModel.fetchKey()
            }
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentSplashBinding) {
        setupBackPressHandler()
        showNoInternetState()
        (activity as AuthActivity).hideAppBar()
        // Loads start before the observers are registered below, and each event is routed to one
        // handler.
        with(viewModel) {
            updateLoggedIn()
            loadMessage()
            getSession()
        }

        observeWithCallback(viewModel.messageEvent to ::setAppVersion)
        observeWithCallback(viewModel.sessionEvent to ::setCacheConfig)
        observeWithCallback(viewModel.deviceRootedEvent to ::setDeviceRootedResult)
        // A provided key triggers the version check, whose status code arrives through the version
        // event.
        observeWithCallback(viewModel.finished to ::handleKeyProvided)
        observeWithCallback(viewModel.version to ::checkVersionStatusCode)
    }

    private fun checkVersionStatusCode(statusCode: String) {
        lifecycleScope.launch {
            // Status "100" becomes a general error that reaches the base handler, and "406" shows
            // the retry view. Any other code continues to the connectivity and deeplink step.
            when (statusCode) {
                "100" -> {
                    handleGeneralError(ResponseMetadata("100", "", "100"))
                    return@launch
                }
                "406" -> {
                    viewBinding.contentState.show()
                    return@launch
                }
            }

            // With IS_ECHO set, the connectivity check is skipped and deeplink routing always
            // proceeds.
            val isEcho: Boolean = preferenceStore.getBoolean("IS_ECHO")
            when {
                !isEcho -> {
                    // Without echo mode an offline device gets the no-connection error
                    val currentActivity = activity
                    // A detached fragment, where activity is null, skips the check and goes on to
                    // read deeplinks.
                    if (currentActivity != null && !currentActivity.isNetworkConnected()) {
                        // Because echo mode is off in this branch, this "400" ends in
                        // handleGeneralError showing the retry view.
                        handleGeneralError(ResponseMetadata("400", "", "400"))
                    } else {
                        readDeeplinkArguments()
                    }
                }
                else -> {
                    readDeeplinkArguments()
                }
            }
        }
    }

    /**
     * Reload refetches the key, which starts the chain over from handleKeyProvided.
     */
    override fun handleReload(type: String) = viewModel.fetchKey()

    override fun handleGeneralError(error: ResponseMetadata) {
        when (error.data) {
            "400", "404", "408" -> {
                lifecycleScope.launch {
                    val isEcho: Boolean = preferenceStore.getBoolean("IS_ECHO")
                    when {
                        isEcho -> readDeeplinkArguments()
                        else -> {
                            viewBinding.contentState.show()
                        }
                    }
                }
            }
            else -> super.handleGeneralError(error)
        }
    }

    private fun handleDeeplink(deeplinkTo: Int, dataId: String, isDirectPage: Boolean) {
        // Every target except the session deeplink opens on top of the home screen
        if (deeplinkTo != 1021) {
            openHomeActivity()
        }

        when (deeplinkTo) {
            1010 -> {
                // The flag write runs in a coroutine that is not awaited, so it may finish after
                // the feature activity has started.
                lifecycleScope.launch { preferenceStore.setBoolean("IS_MENU_HOME_HISTORY", true) }
                val navigator = viewModel.resolveFeature(DeliveryFeature::class.toFeatureInfo().id)
                // The non-null assertion throws if the resolved feature returns no launch intent.
                startActivity(navigator.getLaunchIntent(
                        requireContext(),
                        bundleOf(
                                "EXTRA_ORDER_ID" to dataId,
                                "EXTRA_START_DESTINATION" to "delivery-information",
                                "IS_FROM_PUSH_NOTIF" to true
                        )
                )!!)
            }
            1020 -> {
                lifecycleScope.launch { preferenceStore.setBoolean("IS_MENU_HOME_HISTORY", true) }
                val navigator = viewModel.resolveFeature(HistoryFeature::class.toFeatureInfo().id)
                startActivity(navigator.getLaunchIntent(
                        requireContext(),
                        bundleOf(
                                "EXTRA_RECEIPT_NUMBER_HISTORY" to dataId,
                                "EXTRA_START_DESTINATION" to "detail-trx",
                                "EXTRA_DIRECT_PAGE" to true
                        )
                )!!)
            }
            1021 -> {
                // Without a stored authorization the id goes to create-user; with one it is passed
                // as the "session" argument to the session check.
                if (directPage) {
                    findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToCreateUserFragment(dataId))
                } else {
                    findNavController().navigate(R.id.action_splash_fragment_to_sessionCheckFragment,
                            bundleOf("session" to dataId))
                }
            }
            1030 -> {
                lifecycleScope.launch { preferenceStore.setBoolean("IS_MENU_HOME_ACCOUNT", true) }
                val navigator = viewModel.resolveFeature(InboxFeature::class.toFeatureInfo().id)
                // This is the only target that forwards isDirectPage, so the inbox screen can tell
                // a notification tap from a plain deeplink.
                startActivity(navigator.getLaunchIntent(
                        requireContext(),
                        bundleOf(
                                "EXTRA_DATA_ID_DEEPLINK" to dataId,
                                "EXTRA_DIRECT_PAGE" to isDirectPage
                        )
                )!!)
            }
        }
    }

    private fun handleKeyProvided(isProvided: Boolean) {
        if (isProvided) viewModel.checkVersion()
    }

    private fun openHomeActivity() {
        // The token fetch is started on the shared Firebase view model before Home opens.
        sessionViewModel.fetchFirebaseToken()
        val intentHome = Intent(requireContext(), HomeActivity::class.java)
        // Copying the launching activity's extras gives HomeActivity the same deeplink and
        // notification data this fragment read.
        activity?.intent?.extras?.let { intentHome.putExtras(it) }
        startActivity(intentHome)
    }

    /**
     * This returns the same instance as splashViewModel, so the base class and this fragment share
     * one view model.
     */
    override val viewModel: SplashViewModel
        get() = splashViewModel
}
