/*
 * Hosts the POS navigation flow, wiring the navigation graph, the toolbar and view-model-driven
 * bottom-sheet dialogs together. During binding setup it inflates the POS graph and may swap its
 * start destination based on an intent extra. It passes the intent extras as graph arguments and
 * registers itself as the destination listener. Each destination change then resets the toolbar
 * elevation and title, while the icon override picks a close or back icon from the current
 * destination. Bottom sheets arrive as pairs from bottomSheetState and are shown only when their
 * flag is true.
 */
package module.feature.pos.ui

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.mila.pos.R
import app.base.NavigationBaseActivity
import bottomsheet.BottomSheetContent
import app.bottomsheet.DialogFactory
import app.menu.loadPosModules
import ui.extensions.observeWithCallback
import module.feature.pos.databinding.ActivityPosBinding
import module.libraries.widget.toolbar.WidgetAppToolbar
import module.libraries.widget.toolbar.WidgetCenterToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import pos.PosNavigation
import pos.PosViewModel

internal class PosActivity : NavigationBaseActivity<ActivityPosBinding, PosNavigation>(),
    NavController.OnDestinationChangedListener {

    /**
     * Runs during construction, before the lazily resolved viewModel delegate is first accessed.
     */
    init {
        loadPosModules()
    }

    /**
     * Lazy, so the intent is read only once the activity has one; the value is null when the extra
     * is absent.
     */
    private val startDestination: String? by lazy {
        intent.extras?.getString("EXTRA_START_DESTINATION")
    }

    private val viewModel: PosViewModel by viewModel()

    override fun getNavigationGraphId(): Int = R.navigation.nav_graph_pos
    // The base sets the graph first: its start destination gets the receipt number from the extras.
    override fun getNavArguments() = intent.extras
    override fun getNavHostId(): Int = R.id.nav_host_pos

    private fun setupNavGraph(navController: NavController) {
        val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_pos)
        val arguments = intent.extras

        // Any non-null value of the extra, whatever its content, makes detailProductsFragment the
        // start destination; otherwise the graph keeps its own start destination.
        startDestination?.let {
            navGraph.setStartDestination(R.id.detailProductsFragment)
        }

        // The extras become the arguments of the start destination, and the listener is registered
        // only after the graph is set.
        navController.setGraph(navGraph, arguments)
        navController.addOnDestinationChangedListener(this)
    }

    private fun handleBottomSheet(pair: Pair<BottomSheetContent, Boolean>) {
        val content = pair.first
        // A false flag simply ignores the content; nothing is dismissed here.
        if (pair.second) {
            DialogFactory.show(
                activity = this,
                code = content.code,
                navigator = getNavigator(),
                onAction = content.onResult
            )
        }
    }

    override fun getAppToolbar(): WidgetAppToolbar {
        return WidgetAppToolbar(this)
    }

    override fun setNavigationIcon2(resId: Int) {
        val navController = this.navController
        val id = navController?.currentDestination?.id
        // The close icon appears only on chooseProductFragment. A null controller or destination
        // falls back to the back arrow, and the incoming resId is always ignored.
        val newResId = if (id != null && id == R.id.chooseProductFragment) {
            app.mila.R.drawable.ic_common_close
        } else {
            app.mila.R.drawable.ic_arrow_left
        }
        super.setNavigationIcon2(newResId)
    }

    override fun getToolbar(): WidgetCenterToolbar {
        return viewBinding.toolbar
    }

    override fun createBinding(): ActivityPosBinding =
        ActivityPosBinding.inflate(layoutInflater)

    override fun createAction(navController: NavController): PosNavigation = PosNavigation(navController)

    override fun setupBinding(binding: ActivityPosBinding) {
        super.setupBinding(binding)
        // The graph and destination listener are set up only when the base has already produced a
        // controller.
        navController?.let {
            setupNavGraph(it)
        }

        observeWithCallback(viewModel.bottomSheetState to ::handleBottomSheet)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Elevation is cleared on every destination change for both the support action bar and the
        // custom toolbar. The title follows the current destination's label, which may be null.
        supportActionBar?.elevation = 0f
        getToolbar().elevation = 0f
        getToolbar().setTitle(controller.currentDestination?.label)
        val id = destination.id
    }

    override fun getLocale(context: Context): String {
        // Returns a fixed locale code, regardless of the context passed in.
        return "in"
    }

    companion object

}
