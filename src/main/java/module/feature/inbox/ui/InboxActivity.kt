package module.feature.inbox.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import app.base.NavigationBaseActivity
import id.branero.mila.inbox.R
import inbox.InboxListNavigator
import module.feature.inbox.databinding.ActivityInboxBinding
import module.libraries.widget.toolbar.WidgetAppToolbar
import module.libraries.widget.toolbar.WidgetCenterToolbar

/**
 * Hosts the inbox graph (list -> detail). Started from the account tab (app.inbox4.InboxFeature) and
 * from an INBOX push (HomeActivity), which passes EXTRA_DATA_ID_DEEPLINK: then the graph opens on the detail.
 */
class InboxActivity : NavigationBaseActivity<ActivityInboxBinding, InboxListNavigator>() {

    init {
        // The push opens this activity without InboxFeature, so the screens' modules are loaded here too.
        app.di9.init()
    }

    override fun getAppToolbar(): WidgetAppToolbar = viewBinding.appBar

    override fun getToolbar(): WidgetCenterToolbar = viewBinding.toolbar

    override fun getNavHostId(): Int = R.id.nav_host_fragment

    override fun getNavigationGraphId(): Int = R.navigation.nav_graph_inbox

    override fun createBinding(): ActivityInboxBinding = ActivityInboxBinding.inflate(layoutInflater)

    override fun createAction(navController: NavController): InboxListNavigator = InboxListNavigator(navController)

    override fun getNavArguments(): Bundle? = intent?.extras

    override fun onGraphAttached(navGraph: NavGraph) {
        if (!intent?.extras?.getString(EXTRA_DATA_ID_DEEPLINK).isNullOrEmpty()) {
            navGraph.setStartDestination(R.id.inboxDetailFragment)
        }
    }

    companion object {
        const val EXTRA_DATA_ID_DEEPLINK = "EXTRA_DATA_ID_DEEPLINK"
    }
}
