package module.feature.ppob.ui.submenu

import ppob.menu2.PpobMenuAdapter
import app.analytics.EventTracker
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ActionBaseFragment
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show
import id.branero.mila.ppob.R
import kotlinx.coroutines.launch
import app.launcher.IntentLauncher
import app.catalog2.Menu2 as PpobMenu
import module.feature.ppob.databinding.FragmentSubMenuBinding
import app.navigation2.NavigationActions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.ResponseMetadata
import auth.pref.AppSession
import app.shimmer.ShimmerItemType
import app.melsato.submenu.SubMenuViewModel
import id.branero.mila.R as resCommon

class SubMenuFragment :
    ActionBaseFragment<FragmentSubMenuBinding, NavigationActions>() {

    // The page draws its own toolbar (title, back), so the host's action bar stays hidden.
    override val showTitle = false

    /**
     * Null when the fragment has no arguments, so no fetch happens; 0 when arguments exist but
     * lack the key.
     */
    private val extraId by lazy { arguments?.getInt(EXTRA_ID_SUB_MENU, 0) }

    /**
     * The default title applies only when the key is missing; with no arguments at all the title
     * is null.
     */
    private val titleSubMenu by lazy {
        arguments?.getString(
            EXTRA_TITLE_SUB_MENU,
            getString(R.string.title_sub_menu_activity)
        )
    }

    private val viewModel: SubMenuViewModel by viewModel()

    /**
     * SubMenu items reopen this fragment with the child id, so menus can nest to any depth; every
     * other type goes to a template screen.
     */
    private val adapter = PpobMenuAdapter { ppobMenu ->
        if (ppobMenu.type == PpobMenu.MenuType.SubMenu.name) {
            navigateToSubMenu(ppobMenu.id, ppobMenu.title)
        } else {
            navigateToTemplate(ppobMenu.id, ppobMenu.type, ppobMenu.title)
        }
    }

    private val tracker: EventTracker by inject()
    private val repository: AppSession by inject()

    override fun inflateBinding(container: ViewGroup?) =
        FragmentSubMenuBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentSubMenuBinding) {
        super.initializeView(binding)

        binding.apply {
            recyclerSubMenu.layoutManager = LinearLayoutManager(requireContext())
            recyclerSubMenu.adapter = adapter
            etSearch.setChangeListener {
                (recyclerSubMenu.adapter as PpobMenuAdapter?)?.filter?.filter(this)
            }
            etSearch.setHint(getString(R.string.hint_search, titleSubMenu))
            textTitle.text = titleSubMenu
            toolbar.setNavigationOnClickListener {
                activity?.finish()
            }
        }

        viewModel.apply {
            observeWithCallback(getSubMenus() to ::handlePpobMenu)
            observeWithCallback(getMessage() to ::showErrorDialog)
            observeWithCallback(loadingVisibility to ::setLoading)
        }

        extraId?.let { viewModel.fetchSubMenu(it) }
    }

    private fun handlePpobMenu(list: List<PpobMenu>) {
        // Search is only offered for longer menus
        viewBinding.flSearchContainer.isVisible = list.size >= 8
        adapter.submitItems(list)
    }

    private fun navigateToSubMenu(id: Int, title: String) {
        tracker.logMenuSelected(title)
        requireAction().navigateToSelf(Bundle().apply {
            putInt(EXTRA_ID_SUB_MENU, id)
            putString(EXTRA_TITLE_SUB_MENU, title)
        })
    }

    private fun navigateToTemplate(id: Int, type: String,title: String) {
        tracker.logMenuSelected(title)
        requireAction().navigateToTemplate(Bundle().apply {
            putInt(EXTRA_ID_TEMPLATE, id)
            putString(EXTRA_TYPE_TEMPLATE, type)
            putString(EXTRA_TITLE_TEMPLATE, title)
        })
    }

    /**
     * Any value other than View.VISIBLE counts as finished loading.
     */
    private fun setLoading(state: Int) {
        viewBinding.apply {
            if (state == View.VISIBLE) {
                shimmerLoading.show()
                recyclerSubMenu.hide()
                contentState.hide()
                shimmerLoading.apply {
                    addLoadingItem(ShimmerItemType.MENU, 1)
                }
            } else {
                shimmerLoading.stopShimmer()
                shimmerLoading.hide()
                recyclerSubMenu.show()
            }
        }
    }

    /**
     * The empty state takes the place of both the list and the search bar until its button is
     * pressed.
     */
    private fun showErrorDialog(it: ResponseMetadata) {
        activity?.apply host@{
            viewBinding.apply {
                contentState.apply {
                    show()
                    setTitle(getString(resCommon.string.mila_common_emptystate_offline_label))
                    setDescription(getString(resCommon.string.mila_common_emptystate_offline_desc))
                    setImage(resCommon.mipmap.image_no_internet_connection)
                    setActionButton(
                        getString(resCommon.string.error_failed_load_page_action)
                    ) { _ ->
                        hide()
                        recyclerSubMenu.show()
                        // The button action depends on the response code in it.data; any code not
                        // listed only hides the state and shows the list again.
                        when (it.data) {
                            "401" -> {
                                // The session clear is launched without waiting, so the
                                // placeholder opens before clearSession has necessarily finished.
                                lifecycleScope.launch {
                                    repository.clearSession()
                                }
                                IntentLauncher.openPlaceholder(this@host)
                            }
                            "100" -> IntentLauncher.openAppStore(this@host, "com.example.app")
                            "400", "404", "408" -> {
                                // These codes retry the same request; nothing is fetched when the
                                // fragment has no arguments.
                                extraId?.let { id ->
                                    viewModel.fetchSubMenu(id)
                                }
                            }
                            "100006" -> activity?.let { IntentLauncher.navigateHome(it) }

                        }
                    }
                }
                recyclerSubMenu.hide()
                flSearchContainer.hide()
            }
        }
    }

    companion object {
        /**
         * These keys are both written by navigateToSelf and read on creation, so each nested
         * instance finds its own id and title.
         */
        private const val EXTRA_ID_SUB_MENU = "EXTRA_ID_SUB_MENU"
        private const val EXTRA_TITLE_SUB_MENU = "EXTRA_TITLE_SUB_MENU"
        private const val EXTRA_ID_TEMPLATE = "EXTRA_ID_TEMPLATE"
        private const val EXTRA_TYPE_TEMPLATE = "EXTRA_TYPE_TEMPLATE"
        private const val EXTRA_TITLE_TEMPLATE = "EXTRA_TITLE_TEMPLATE"
    }

}
