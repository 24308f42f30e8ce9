/*
 * Hosts the user feature's navigation graph and picks its first screen from intent extras. The
 * extras are read lazily, and onGraphAttached turns them into a start destination plus default
 * graph arguments. Back presses, the toolbar icon and the keyboard resize mode then depend on the
 * current destination. The change-password screen is handled apart, by the forgot-password extra
 * and a session flag.
 */
package module.feature.user.ui

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import app.base.NavigationBaseActivity
import app.confirmation.ValidationDialog
import app.settings.SettingsNavigator
import auth.pref.AppSession
import ui.extensions.orFalse
import user.di.loadModules as loadUserModules
import id.branero.mila.user.R
import kotlinx.coroutines.launch
import module.feature.user.databinding.ActivityUserBinding
import module.libraries.widget.toolbar.WidgetAppToolbar
import org.koin.android.ext.android.inject
import ui.extensions.hide
import ui.extensions.showToast

class UserActivity :
    NavigationBaseActivity<ActivityUserBinding, SettingsNavigator>() {

    /**
     * Set by the first back press on change-password while the session flag is true, and cleared
     * two seconds later; a press while it is true closes the whole task.
     */
    private var exitPending: Boolean = false

    init {
        // Registers the user feature's dependencies before they are injected
        loadUserModules()
    }

    private val destination by lazy {
        intent?.extras?.getString("EXTRA_DATA_DESTINATION")
    }

    val title by lazy {
        intent?.extras?.getString("EXTRA_DATA_TITLE")
    }

    private val sessionId by lazy {
        // An empty string stands in when the extra or the whole bundle is missing, so the nav
        // argument default is never null.
        intent?.extras?.getString("EXTRA_SESSION_ID") ?: ""
    }

    private val fromForgot by lazy {
        // orFalse covers a null bundle; a missing key already gives false from getBoolean.
        intent?.extras?.getBoolean("EXTRA_IS_FROM_FORGOT").orFalse()
    }

    private val sessionService: AppSession by inject()


    private fun showExitConfirmation() {
        ValidationDialog.show(
            this,
            getString(R.string.mila_auth_minibottomsheet_label_exitreset),
            getString(R.string.mila_auth_minibottomsheet_desc_exitreset),
            id.branero.mila.R.mipmap.il_general_caution
        )
            .setSecondaryAction(getString(R.string.mila_auth_minibottomsheet_action_exitreset_cont)) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            .setPrimaryAction(getString(R.string.mila_auth_minibottomsheet_action_exitreset_cancel)) {
                // Stays on the change-password screen.
            }
            .show()
    }

    /**
     * Returns a fixed code whatever context is passed.
     */
    override fun getLocale(context: Context): String {
        return "in"
    }


    override fun onGraphAttached(navGraph: NavGraph) {
        super.onGraphAttached(navGraph)
        // With no destination extra, the graph keeps its own start destination and gets no
        // arguments.
        destination?.let {
            // Unknown values fall to infoNoAccessFragment; "abc" starts there too, but only
            // "info-no-access" also gets the title argument below.
            val dest = when (it) {
                "info-merchant" -> R.id.infoMerchantFragment
                "change-password" -> R.id.changePasswordFragment
                "settings-account" -> R.id.settingFragment
                "feedback" -> R.id.feedbackFragment
                else -> R.id.infoNoAccessFragment
            }

            navGraph.setStartDestination(dest)

            when (it) {
                "change-password" -> {
                    val session = NavArgument.Builder()
                        .setDefaultValue(sessionId)
                        .build()

                    // This local shadows the property, hence this.fromForgot on the next line.
                    val fromForgot = NavArgument.Builder()
                        .setDefaultValue(this.fromForgot)
                        .build()

                    // Stored under the same keys as the intent extras, with the extras' values as
                    // defaults.
                    navGraph.addArgument("EXTRA_SESSION_ID", session)
                    navGraph.addArgument("EXTRA_IS_FROM_FORGOT", fromForgot)
                }
                "info-no-access" -> {
                    val title = NavArgument.Builder()
                        .setDefaultValue(this.title)
                        .build()

                    navGraph.addArgument("EXTRA_DATA_TITLE", title)
                }
            }
        }
    }

    override fun getNavHostId(): Int = R.id.nav_host
    override fun getNavigationGraphId(): Int =
        R.navigation.nav_user_graph

    /**
     * resId is ignored: the close icon shows only on change-password reached from the forgot flow,
     * the back arrow everywhere else.
     */
    override fun setNavigationIcon2(resId: Int) {
        super.setNavigationIcon2(
            if (getNavController()?.currentDestination?.id == R.id.changePasswordFragment &&
                fromForgot
            ) {
                id.branero.mila.R.drawable.ic_common_close
            } else {
                id.branero.mila.R.drawable.ic_arrow_left
            }
        )
    }

    override fun getToolbar(): Toolbar = viewBinding.toolbar

    override fun getAppToolbar(): WidgetAppToolbar = viewBinding.appBar

    override fun createBinding(): ActivityUserBinding =
        ActivityUserBinding.inflate(layoutInflater)

    override fun setupBinding(binding: ActivityUserBinding) {
        super.setupBinding(binding)
        // Registered once here; if no controller exists yet, no listener is added.
        getNavController()?.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.feedbackFragment) {
                // Feedback keeps the window from resizing for the keyboard; every other screen
                // resizes.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    override fun createAction(navController: NavController) =
        SettingsNavigator(navController)

    override fun onBackPressed() {
        when (navController?.currentDestination?.id) {
            // The no-access screen closes the activity instead of popping the back stack.
            R.id.infoNoAccessFragment -> finish()
            R.id.changePasswordFragment -> handleOnBackChangePassword()
            else -> super.onBackPressed()
        }
    }

    private fun handleOnBackChangePassword() {
        if (fromForgot) {
            // Once clearNavigationIcon has run, back on this screen does nothing.
            if (viewBinding.toolbar.navigationIcon != null) {
                showExitConfirmation()
            }
        } else {
            // The flag is read in a coroutine, so the outcome comes after this method returns.
            lifecycleScope.launch {
                if (sessionService.getBoolean("NEED_CHANGE_PASSWORD")) {
                    // A second back press within two seconds leaves the app
                    if (exitPending) {
                        finishAffinity()
                    } else {
                        exitPending = true
                        val exitToastMsg = getString(R.string.double_click_to_exit)
                        this@UserActivity.showToast(exitToastMsg, 0)
                        val handler = Handler(Looper.getMainLooper())

                        // A second press 1500 ms after the first exits; one at 2500 ms finds the
                        // flag reset and shows the toast again.
                        handler.postDelayed({
                            exitPending = false
                        }, 2000)
                    }
                } else {
                    // Without the flag, back behaves as on other screens.
                    super.onBackPressed()
                }
            }

        }
    }

    fun hideAppBar() {
        viewBinding.appBar.hide()
    }

    /**
     * Because handleOnBackChangePassword checks this icon for null, clearing it also turns off the
     * exit confirmation.
     */
    fun clearNavigationIcon() {
        viewBinding.toolbar.navigationIcon = null
    }
}
