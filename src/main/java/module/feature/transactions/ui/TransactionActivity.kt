/*
 * Hosts the transaction navigation graph and picks its start screen from intent extras.
 * setupBinding calls setupNavigation, which inflates the graph, chooses the start destination,
 * sets the graph with the extras as arguments and adds a listener. That listener hides or shows
 * the toolbar and sets the status bar style for each destination. The toolbar's navigation button
 * closes the activity.
 */
package module.feature.transactions.ui

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.base.NavigationBaseActivity
import ui.extensions.hide
import ui.extensions.setStatusBarColor
import ui.extensions.setTransparentStatusBar
import ui.extensions.show
import id.branero.mila.transactions.R
import module.domain.transactions.domain.model.Payload
import module.feature.transactions.databinding.ActivityTransactionBinding
import module.libraries.common.model.KeyValueData
import module.libraries.widget.toolbar.WidgetAppToolbar
import module.libraries.widget.toolbar.WidgetCenterToolbar
import app.navigation.PageNavigator
import startup.StartupHooks

class TransactionActivity : NavigationBaseActivity<ActivityTransactionBinding, PageNavigator>() {

    init {
        // Runs when the activity object is constructed, before any lifecycle callback.
        StartupHooks.onActivityConstructed()
    }

    private val tag by lazy { TransactionActivity::class.java.simpleName }

    /**
     * The lazy delegates defer reading the intent until first use, after the activity has its
     * intent.
     */
    private val inquiryData by lazy { intent.extras?.getParcelable<KeyValueData>("EXTRA_DATA_INQUIRY") }
    private val payload by lazy { intent.extras?.getParcelable<Payload>("EXTRA_PAYLOAD") }
    /**
     * getInt returns 0 for a missing key, so this is null only when the intent has no extras at
     * all.
     */
    private val finishType by lazy { intent.extras?.getInt("EXTRA_FINISH_TYPE") }

    private fun prepareToolbar() {
        viewBinding.toolbar.hide()
    }

    private fun resetToolbar() {
        viewBinding.toolbar.show()
    }

    override fun getNavigationGraphId() = R.navigation.nav_transaction_graph

    override fun getNavHostId() = R.id.nav_host_fragment

    override fun createBinding(): ActivityTransactionBinding = ActivityTransactionBinding.inflate(layoutInflater)

    override fun createAction(navController: NavController): PageNavigator = PageNavigator(navController)

    override fun getToolbar(): WidgetCenterToolbar = viewBinding.toolbar

    override fun getAppToolbar(): WidgetAppToolbar = viewBinding.appbar

    private fun setupNavigation() {
        getNavHostFragment().apply {
            // The graph is inflated here so its start destination can be changed before setGraph.
            val graph = navController.navInflater.inflate(R.navigation.nav_transaction_graph)
            // Inquiry data without a payload starts at the inquiry screen; with both, or with
            // neither, it starts at the finish screen, passing whichever extras exist, nulls
            // included.
            val bundle = if (inquiryData != null && payload == null) {
                graph.setStartDestination(R.id.inquiry_fragment)
                bundleOf("EXTRA_DATA_INQUIRY" to inquiryData)
            } else {
                graph.setStartDestination(R.id.finish_fragment)
                prepareToolbar()
                setTransparentStatusBar()
                bundleOf(
                    "EXTRA_PAYLOAD" to payload,
                    "EXTRA_DATA_INQUIRY" to inquiryData,
                    "EXTRA_FINISH_TYPE" to finishType
                )
            }

            navController.apply {
                setGraph(graph, bundle)

                addOnDestinationChangedListener { _, destination, _ ->
                    supportActionBar?.elevation = 0f
                    viewBinding.toolbar.setElevation(0f)

                    when (destination.id) {
                        R.id.finish_fragment -> {
                            prepareToolbar()
                            setTransparentStatusBar()
                        }
                        R.id.endtrx_fragment -> {
                            prepareToolbar()
                            setTransparentStatusBar()
                        }
                        R.id.inquiry_fragment -> {
                            prepareToolbar()
                            setStatusBarColor()
                        }
                        else -> {
                            resetToolbar()
                            setStatusBarColor()
                        }
                    }
                }
            }
        }
    }

    override fun setupBinding(binding: ActivityTransactionBinding) {
        super.setupBinding(binding)
        setupNavigation()

        // The navigation button finishes the whole activity rather than popping the back stack.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    companion object
}
