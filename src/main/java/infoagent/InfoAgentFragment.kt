/*
 * Displays a grid of agent menu entries and an email button, backed by a view model that loads the
 * menu and the catalog. initializeView hides several header views, sets up a four-column grid with
 * spacing, attaches the adapter and registers the error and menu observers. It then starts both
 * fetches, so the observers exist before any result arrives. Tapping a menu entry opens
 * UserActivity on a fixed destination with the entry's title. Errors open a dialog whose callback
 * may clear the session or open the app store, depending on the error data.
 */
package infoagent

import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ActivityNavigationFragment
import app.bottomsheet.DialogFactory
import app.catalog2.Menu2
import app.launcher.IntentLauncher
import appcontext.AppContextHolder
import auth.pref.AppSession
import id.branero.mila.user.R
import kotlinx.coroutines.launch
import id.branero.mila.R as resCommon
import module.feature.user.databinding.FragmentInfoAgentBinding
import module.feature.user.ui.UserActivity
import module.libraries.common.Error
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import remoteconfig.getRemoteConfig
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.recyclerview.spacing.ItemSpacingDecoration
import user.di.loadModules
import user.infoagent.adapter.MenuAgentAdapter

class InfoAgentFragment : ActivityNavigationFragment<FragmentInfoAgentBinding>() {

    /**
     * Koin modules are loaded during construction, before the injected and view-model delegates
     * are first read.
     */
    init {
        loadModules()
    }

    private val appSession: AppSession by inject()

    private val viewModel: InfoAgentViewModel by viewModel()

    /**
     * Created once per fragment instance as a property, so the same adapter is reattached whenever
     * initializeView runs again.
     */
    private val adapter = MenuAgentAdapter(
        MenuAgentAdapter.ItemClickListener { title ->
            openNoAccessScreen(title.title)
        }
    )

    override fun shouldSecureWindow(): Boolean = false

    override fun inflateBinding(container: ViewGroup?): FragmentInfoAgentBinding {
        return FragmentInfoAgentBinding.inflate(layoutInflater)
    }

    private fun hideUnusedViews() {
        // Starts a remote config fetch and activation without waiting for or reading its result
        // here.
        AppContextHolder.getRemoteConfig().fetchAndActivate()

        with(viewBinding) {
            ivMemberAgent.hide()
            tvTitleAgent.hide()
            tvDescAgent.hide()
            viewDivider2.hide()
        }
    }

    override fun initializeView(binding: FragmentInfoAgentBinding) {
        hideUnusedViews()

        // Four columns per row; the decoration spaces items by the 2x standard margin.
        val layoutManager = GridLayoutManager(activity, 4)
        viewBinding.rvMenuAgent.run {
            this.layoutManager = layoutManager
            this.addItemDecoration(
                ItemSpacingDecoration(
                    resources.getDimensionPixelSize(resCommon.dimen.standard_margin_2x),
                    1
                )
            )
            this.adapter = this@InfoAgentFragment.adapter
        }

        viewModel.run {
            this@InfoAgentFragment.observeWithCallback(getInfoAgentLiveData() to ::showErrorDialog)
            this@InfoAgentFragment.observeWithCallback(getMenuAgentsLiveData() to ::handleResultMenu)
            fetchMenuAgent()
            fetchCatalog()
        }

        setupEmailButton()
    }

    private fun handleResultMenu(it: List<Menu2>) {
        adapter.submitGrouped(it)
    }

    private fun sendSupportEmail() {
        activity?.run {
            IntentLauncher.sendEmail(
                this,
                subject = getString(R.string.mila_user_infoagent_label_subject_email),
                body = getString(R.string.mila_user_infoagent_label_content_email)
            )
        }
    }

    private fun openNoAccessScreen(title: String?) {
        val intent = Intent(context, UserActivity::class.java)
        intent.putExtra(
            "EXTRA_DATA_DESTINATION",
            "info-no-access"
        )
        intent.putExtra("EXTRA_DATA_TITLE", title)
        startActivity(intent)
    }

    private fun setupEmailButton() {
        viewBinding.btRegisterAgent.setOnClickListener {
            sendSupportEmail()
        }
    }

    /**
     * The dialog callback branches on the error's data string: "401" clears the session in the
     * fragment's lifecycle scope and opens the placeholder screen, "100" opens the app store, and
     * any other value does nothing further.
     */
    private fun showErrorDialog(error: Error) {
        activity?.run {
            DialogFactory.showDialog(
                activity = this,
                code = error.data,
                navigator = getNavigator()
            ) {
                // Session clearing is launched asynchronously, so the placeholder screen may open
                // before it finishes.
                if (error.data == "401") {
                    this@InfoAgentFragment.lifecycleScope.launch {
                        appSession.clearSession()
                    }
                    activity?.run {
                        IntentLauncher.openPlaceholder(this)
                    }
                } else if (error.data == "100") {
                    activity?.run {
                        IntentLauncher.openAppStore(this, "YOUR_APPLICATION_ID")
                    }
                }
            }
        }
    }
}
