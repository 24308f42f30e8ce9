/*
 * Hosts the auth navigation graph and ties the toolbar, app bar and keyboard behaviour to the
 * current destination. setUpNavigation reads the EXTRA_NAVIGATE_TO int from the launch intent to
 * pick the start destination and installs the graph with the intent extras. For page 101 it then
 * moves on to one of two forgot-password flows, chosen by a remote config flag. The current
 * destination also decides the toolbar icon and what back does. The toolbar's navigation click
 * calls onBackPressed, so it follows the same back rules.
 */
package module.feature.auth.ui

import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import app.base.NavigationBaseActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import auth.navigation3.NavigationActions
import id.branero.mila.auth.R
import id.branero.mila.firebase.remoteconfig.RemoteConfigUtil
import module.feature.auth.databinding.ActivityAuthBinding
import module.libraries.widget.toolbar.WidgetAppToolbar
import app.navigation.PageNavigator
import setup.initializeFeature
import ui.extensions.orFalse
import ui.extensions.hide
import ui.extensions.show
import id.branero.mila.R as MilaR

class AuthActivity : NavigationBaseActivity<ActivityAuthBinding, PageNavigator>() {

    /**
     * Created on first use, so the Firebase instance is only fetched when the forgot-password flag
     * is read.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy { Firebase.remoteConfig }

    private fun isNewForgotPassEnabled(): Boolean {
        return remoteConfig.getBoolean(RemoteConfigUtil.KEY_IS_NEW_FORGOT_PASS_FEATURE_ENABLED_V2).orFalse()
    }

    override fun getNavHostId(): Int
        = R.id.nav_host_fragment
    override fun getNavigationGraphId(): Int
        = R.navigation.navigation_graph_auth

    override fun createAction(navController: NavController) = PageNavigator(navController)

    /**
     * Ignores the passed icon. The result screen gets a close icon, and every other destination
     * gets the left arrow, as does the case with no controller, where the id is null.
     */
    override fun setNavigationIcon2(onBackPressedIcon: Int) {
        val navDestination = getNavController()?.currentDestination?.id
        super.setNavigationIcon2(
            when (navDestination) {
                R.id.resultCreateUserFragment -> MilaR.drawable.ic_common_close
                else -> MilaR.drawable.ic_arrow_left
            },
        )
    }

    override fun getToolbar(): Toolbar
        = viewBinding.toolbar

    override fun createBinding() = ActivityAuthBinding.inflate(layoutInflater)

    fun hideAppBar() {
        viewBinding.appbar.hide()
    }

    override fun setUpNavigation() {
        setSupportActionBar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Null when the intent has no extras and 0 when the key is missing, and both fall through
        // to the splash start.
        val navigatePage = intent.extras?.getInt("EXTRA_NAVIGATE_TO", 0)

        getNavController()?.let { navController ->

            val navGraph = navController.navInflater.inflate(R.navigation.navigation_graph_auth)
            // Pages 101 and 103 start at login; 101 then moves on to forgot password
            val startDestination =
                when (navigatePage) {
                    101, 103 -> R.id.login_fragment
                    else -> R.id.splash_fragment
                }
            // The start destination has to be set on the inflated graph before setGraph, which
            // then passes the intent extras as the start destination's arguments.
            navGraph.setStartDestination(startDestination)
            navController.setGraph(navGraph, intent.extras)
            // Login and phone checking keep the layout still when the keyboard opens, and every
            // other screen resizes for it.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                val softInput =
                    when (destination.id) {
                        R.id.login_fragment, R.id.phone_checking_Fragment ->
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                        else -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    }
                window.setSoftInputMode(softInput)
            }
            // Runs after setGraph, so the forgot-password action starts from login with login
            // already on the back stack; for 103 the user simply stays on login.
            if (navigatePage == 101) {
                navController.navigate(
                    if (isNewForgotPassEnabled()) {
                        NavigationActions
                            .getForgotPasswordAction()
                    } else {
                        NavigationActions
                            .getOldForgotPasswordAction()
                    },
                )
            }
        }
    }

    fun showAppBar() {
        viewBinding.appbar.show()
    }

    override fun setToolbarTitle(title: String) {
        viewBinding.toolbar.title = title
    }

    override fun getAppToolbar(): WidgetAppToolbar {
        return viewBinding.appbar
    }

    override fun onBackPressed() {
        val navDestination = getNavController()?.currentDestination?.id
        when (navDestination) {
            // Back on login closes the activity and removes its task instead of returning to
            // anything below it; every other destination uses the base class handling.
            R.id.login_fragment -> finishAndRemoveTask()
            else -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        intent.data = null
    }

    /**
     * Runs while the activity is constructed, before onCreate.
     */
    init {
        initializeFeature()
    }
}
