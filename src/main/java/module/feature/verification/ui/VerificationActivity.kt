/*
 * Hosts the verification navigation graph and picks its start screen from an integer intent extra,
 * passing the whole intent extras bundle to that screen as its arguments. Once the graph is set, a
 * destination listener hides the app bar on the password-check and re-create-info screens and
 * shows it everywhere else. The bar's visibility therefore follows each navigation rather than
 * being set once.
 */
package module.feature.verification.ui

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import app.base.NavigationBaseActivity
import app.createpin.navigation.CreatePinNavigator
import app.di3.init
import id.branero.mila.verification.R
import module.feature.verification.databinding.ActivityVerificationBinding
import module.libraries.widget.toolbar.WidgetAppToolbar
import module.libraries.widget.toolbar.WidgetCenterToolbar
import ui.extensions.hide
import ui.extensions.setTransparentStatusBar
import ui.extensions.show

class VerificationActivity : NavigationBaseActivity<ActivityVerificationBinding, CreatePinNavigator>() {

    companion object {

        /**
         * INTENT DESTINATION
         * 101 MILA PIN
         * 102 INFO PIN
         * 103 INFO RECREATE PIN
         * 104 CHECK PASSWORD
         */
    }

    override fun getLocale(context: Context): String {
        // Returns a fixed language tag whatever context is passed.
        return "in"
    }

    override fun createBinding(): ActivityVerificationBinding {
        return ActivityVerificationBinding.inflate(layoutInflater)
    }

    override fun getNavigationGraphId(): Int {
        return R.navigation.verification_nav
    }

    override fun getNavHostId(): Int {
        return R.id.container_verification
    }

    override fun getAppToolbar(): WidgetAppToolbar {
        return viewBinding.widgetAppbar
    }

    override fun getToolbar(): WidgetCenterToolbar {
        return viewBinding.widgetToolbar
    }

    override fun createAction(navController: NavController): CreatePinNavigator {
        return CreatePinNavigator(navController)
    }

    override fun setupBinding(binding: ActivityVerificationBinding) {
        super.setupBinding(binding)

        // This is null when the intent has no extras and 0 when the key is missing; both cases
        // fall to the else branch below.
        var navigateTo: Int? = intent.extras?.getInt("EXTRA_NAVIGATE_TO", 0)
        val fromInAppExtras = intent.extras

        getNavController()?.let {
            val navGraph = it.navInflater.inflate(R.navigation.verification_nav)
            // For example, an extra of 104 starts at the password check, while 0, null or an
            // unlisted code such as 105 starts at the create-PIN info screen.
            val destinationId = when (navigateTo) {
                101 -> R.id.pinMilaFragment
                102 -> R.id.infoCreatePin
                103 -> R.id.infoReCreatePinFragment
                104 -> R.id.checkPasswordFragment
                else -> R.id.infoCreatePin // default destination id
            }
            // The start destination must be changed on the inflated graph before setGraph, because
            // setting the graph navigates straight to its start destination.
            navGraph.setStartDestination(destinationId)
            it.setGraph(navGraph, fromInAppExtras)
        }

        viewBinding.widgetToolbar.setNavigationOnClickListener { onBackPressed() }

        // The listener is added after setGraph. NavController also calls it at once for the
        // current destination, so the start screen's app bar state is applied too.
        getNavController()?.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.checkPasswordFragment -> {
                    configureAppToolbar()
                }
                R.id.infoReCreatePinFragment -> {
                    this.setTransparentStatusBar()
                    configureAppToolbar()
                }
                else -> resetAppToolbar()
            }
        }
    }

    private fun configureAppToolbar() {
        viewBinding.widgetAppbar.hide()
    }

    private fun resetAppToolbar() {
        viewBinding.widgetAppbar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
    }

}
