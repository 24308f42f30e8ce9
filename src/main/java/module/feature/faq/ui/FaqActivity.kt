/*
 * Hosts the FAQ screens: it gives the base activity its toolbar views, nav host id, graph id, view
 * binding and a FaqNavigator built from the NavController. After the base binding setup, it
 * inflates the FAQ graph again and picks its start destination from an intent extra. Only
 * EXTRA_START_FAQ_BY_CATEGORY selects listFaqByCategory; any other value, or no extra, selects
 * listFaqFragment.
 */
package module.feature.faq.ui

import android.content.Context
import androidx.navigation.NavController
import app.base.NavigationBaseActivity
import app.di4.initialize
import id.branero.mila.faq.R
import module.feature.faq.databinding.ActivityFaqBinding
import module.libraries.widget.toolbar.WidgetAppToolbar
import module.libraries.widget.toolbar.WidgetCenterToolbar
import navigation.FaqNavigator
import app.faq.di.registerAll

class FaqActivity : NavigationBaseActivity<ActivityFaqBinding, FaqNavigator>(
) {

    /**
     * Read lazily on first use in setupNavGraph; it is null when the intent has no extras or lacks
     * the key.
     */
    private val startDestination: String? by lazy {
        intent?.extras?.getString(EXTRA_START_DESTINATION)
    }

    override fun getAppToolbar(): WidgetAppToolbar {
        return viewBinding.appBar
    }

    override fun getToolbar(): WidgetCenterToolbar {
        return viewBinding.toolbar
    }

    override fun getNavHostId(): Int {
        return R.id.nav_host_fragment
    }

    override fun getNavigationGraphId(): Int {
        return R.navigation.nav_graph_faq
    }

    override fun createBinding(): ActivityFaqBinding {
        return ActivityFaqBinding.inflate(layoutInflater)
    }

    override fun createAction(navController: NavController): FaqNavigator {
        return FaqNavigator(navController)
    }

    override fun setupBinding(binding: ActivityFaqBinding) {
        super.setupBinding(binding)
        setupNavGraph()
    }

    private fun setupNavGraph() {
        // If getNavController() returns null, no graph is set and the start-destination choice is
        // skipped.
        getNavController()?.let { navController ->
            // Check if we should override the start destination
            if (startDestination == EXTRA_START_FAQ_BY_CATEGORY) {
                val inflater = navController.navInflater
                val graph = inflater.inflate(R.navigation.nav_graph_faq)
                graph.setStartDestination(R.id.listFaqByCategory)
                // The activity's extras are passed as the start destination's arguments, so keys
                // sent to this activity reach the first fragment.
                navController.setGraph(graph, intent?.extras)
            } else {
                // Use default start destination (listFaqFragment)
                val inflater = navController.navInflater
                val graph = inflater.inflate(R.navigation.nav_graph_faq)
                graph.setStartDestination(R.id.listFaqFragment)
                navController.setGraph(graph, intent?.extras)
            }
        }
    }

    override fun getLocale(context: Context): String {
        // Returns the fixed tag "in" whatever the context.
        return "in"
    }

    companion object {
        const val EXTRA_START_DESTINATION = "EXTRA_START_DESTINATION"
        const val EXTRA_START_FAQ_BY_CATEGORY = "EXTRA_START_FAQ_BY_CATEGORY"
    }

    init {
        // Initialize the module
        initialize()
        // Runs in the init block, at construction and before any lifecycle callback.
        registerAll()
    }
}
