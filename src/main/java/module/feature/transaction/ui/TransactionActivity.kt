/*
 * Hosts the transaction flow in a navigation graph and picks its start screen from the launching
 * intent's extras. The extras are read lazily, passed as arguments to the start destination, and
 * also decide whether the toolbar and fullscreen mode are used at launch. A destination listener
 * then keeps the toolbar and fullscreen state in step with each screen the user reaches.
 */
package module.feature.transaction.ui

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import app.core.ui.base.BaseActivity
import app.core.ui.util.ActivityUtils
import app.feature.transaction.databinding.ActivityTransactionBinding
import app.feature.transaction.setup.TransactionSetup
import com.google.android.material.appbar.AppBarLayout
import id.branero.mila.transaction.R
import module.domain.transactions.domain.model.Inquiry
import module.domain.transactions.domain.model.Payload
import module.libraries.widget.toolbar.WidgetCenterToolbar

class TransactionActivity : BaseActivity<ActivityTransactionBinding>() {
    init {
        // Runs when the instance is constructed, so before onCreate and any binding or navigation
        // setup.
        TransactionSetup.initialize()
    }

    private val tag by lazy { TransactionActivity::class.java.simpleName }
    /**
     * Null when the intent has no extras or lacks this key.
     */
    private val inquiry: Inquiry? by lazy { intent.extras?.getParcelable("EXTRA_DATA_INQUIRY") }

    private val payload: Payload? by lazy {
        intent.extras?.getParcelable("EXTRA_PAYLOAD")
    }
    /**
     * Null only when the intent has no extras at all; with extras but no such key, getInt gives 0.
     */
    private val finishType: Int? by lazy {
        intent.extras?.getInt("EXTRA_FINISH_TYPE")
    }

    override fun getNavGraphResId(): Int {
        return R.navigation.nav_transaction_graph
    }

    override fun createBinding(): ActivityTransactionBinding {
        return ActivityTransactionBinding.inflate(layoutInflater)
    }

    override fun getToolbar(): WidgetCenterToolbar {
        return viewBinding.toolbar
    }

    override fun onBindingCreated(binding: ActivityTransactionBinding) {
        super.onBindingCreated(binding)
        setupNavGraph()

        // Finishes the whole activity instead of popping back within the graph.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun createAppBarLayout(): AppBarLayout {
        return AppBarLayout(this)
    }

    override fun getNavHostFragmentId(): Int {
        return R.id.nav_host_fragment
    }

    private fun setupNavGraph() {
        val navHostFragment = getNavHostFragment()
        val controller = navHostFragment.navController
        // The graph is inflated here so its start destination can be changed before it is set on
        // the controller.
        val navGraph = controller.navInflater.inflate(R.navigation.nav_transaction_graph)
        val navController = navHostFragment.navController
        val arguments: Bundle
        val destination: Int
        Log.d(tag, "destination ${inquiry != null && payload == null}")
        // Start at the inquiry screen while there is no payload yet, otherwise at the finish screen.
        if (inquiry != null && payload == null) {
            arguments = bundleOf(("EXTRA_DATA_INQUIRY" to inquiry))
            destination = R.id.inquiry_fragment
        } else {
            hideToolbarView()
            ActivityUtils.setFullscreen(this)
            arguments = bundleOf(
                "EXTRA_PAYLOAD" to payload,
                "EXTRA_DATA_INQUIRY" to inquiry,
                "EXTRA_FINISH_TYPE" to finishType,
            )
            destination = R.id.finish_fragment
        }
        navGraph.setStartDestination(destination)
        // These arguments go to whichever start destination was chosen above.
        navController.setGraph(navGraph, arguments)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            supportActionBar?.elevation = 0F
            viewBinding.toolbar.elevation = 0F
            // The end and finish screens hide the toolbar and go fullscreen; any other destination
            // shows the toolbar again and leaves fullscreen.
            when (destination.id) {
                R.id.endtrx_fragment, R.id.finish_fragment -> {
                    hideToolbarView()
                    ActivityUtils.setFullscreen(this@TransactionActivity)
                }
                else -> {
                    showToolbarView()
                    ActivityUtils.exitFullscreen(this@TransactionActivity)
                }
            }
        }
    }

    private fun hideToolbarView() {
        ActivityUtils.hide(viewBinding.toolbar)
    }

    private fun showToolbarView() {
        ActivityUtils.show(viewBinding.toolbar)
    }
}
