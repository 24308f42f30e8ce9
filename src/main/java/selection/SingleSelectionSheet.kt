/*
 * Shows a bottom sheet of selectable items with a title, an optional search field and a status
 * row; picking an item reports its title to the caller and closes the sheet. initializeView wires
 * the list and close button, then pushes the title and items into CheckSheetViewModel and observes
 * its message, keyword, longList and items to update the views. The search hint reaches the view
 * model's message through an observable delegate, and the message observer writes it onto the
 * search field. The companion create builds the sheet and turns on fullscreen for longer lists.
 */
package selection

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.ImageSelectionAdapter
import adapter.LoadingAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.field.input.textChangedFlow
import app.resources2.WidgetResource
import app.ui.ext.setVisibleOrGone
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import module.feature.selection.databinding.ViewTemplateCollectionBinding
import module.libraries.core.sheet.BaseSheetFragment
import pos.checksheet.CheckSheetViewModel
import ui.list.ListState
import ui.list.SelectionItem2
import app.shimmer.ShimmerItemType

class SingleSelectionSheet(
    private val title: String,
    private val list: List<SelectionItem2<*>>,
    searchHint: String?,
    private val callbackSelection: (String) -> Unit
) : BaseSheetFragment<ViewTemplateCollectionBinding>() {

    private var onDestroyCallback: (() -> Unit)? = null
    /**
     * Every non-null assignment is copied into viewModel.message by SearchHintObservable; the
     * constructor value only seeds the property and does not run afterChange.
     */
    private var _searchHint: String? by SearchHintObservable(searchHint)
    private var draggable = false
    private var backgroundColorRes: Int? = null

    init {
        // Reassigning once the lifecycle is at least CREATED makes afterChange fire, so the
        // constructor hint reaches the view model.
        lifecycleScope.launchWhenCreated {
            _searchHint = searchHint
        }
    }

    /**
     * Backed only by the draggable field, which starts false.
     */
    override var isDraggable: Boolean
        get() = draggable
        set(value) {
            draggable = value
        }

    /**
     * These lazy adapters call requireContext, so first access must come after the fragment is
     * attached; setupList is the first to touch them.
     */
    private val selectionAdapter by lazy { ImageSelectionAdapter(requireContext()) }

    private val emptyStateAdapter by lazy {
        LoadingAdapter(
            requireContext(),
            ShimmerItemType.DEFAULT
        )
    }

    /**
     * Selectable items come first, with the status row after them.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            selectionAdapter,
            emptyStateAdapter
        )
    }

    private val viewModel by viewModels<CheckSheetViewModel>()

    private fun setupList() {
        // A tap toggles the item in the view model, passes its cell title to the caller, then
        // dismisses, so each opening yields at most one pick.
        selectionAdapter.setItemListener { item ->
            viewModel.toggleSelection(item)
            callbackSelection(item.cell.title)
            dismiss()
        }

        with(viewBinding.list) {
            adapter = concatAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun setupCloseButton() {
        viewBinding.closeSheetButton.setOnClickListener {
            dismiss()
        }
    }

    private fun applyInitialState() {
        // The keyword live data carries the sheet title, which the keyword observer writes into
        // the title view.
        viewModel.keyword.value = title
        viewModel.setItems(list)
        observeViewModelState()
    }

    private fun observeViewModelState() {
        viewModel.message.observe {
            // A null message is ignored, leaving the current hint in place.
            it?.let { message ->
                viewBinding.search.setHint(message)
            }
        }

        viewModel.keyword.observe {
            viewBinding.title.text = it
        }

        viewModel.longList.observe { isLong ->
            with(viewBinding.search) {
                // The search field is shown only for a long list. Typed text is deduplicated and
                // debounced by 500 ms before filtering, so typing "ab" quickly runs one filter
                // call with "ab".
                setVisibleOrGone(isLong)
                val onTextChanged = textChangedFlow()
                    .distinctUntilChanged()
                    .debounce(500)
                    .mapLatest {
                        viewModel.filter(keyword = it)
                    }
                // Each longList emission starts another collection tied to the fragment's
                // lifecycleScope.
                onTextChanged.launchIn(lifecycleScope)
            }
        }

        viewModel.items.observe(
            {
                // An empty list puts the mini empty-state title and body in the status row; any
                // other list gives it LoadingState.LOADING.
                val state = if (it.isEmpty()) {
                    ListState.FailedState(
                        name = getString(WidgetResource.cu_emptystate_mini_title),
                        description = getString(WidgetResource.cu_emptystate_mini_body),
                    )
                } else {
                    ListState.LoadingState.LOADING
                }
                emptyStateAdapter.renderStatus(state)

                // The whole item list is replaced and the adapter fully redrawn.
                selectionAdapter.setSelectionItems(it)
                selectionAdapter.notifyDataSetChanged()
            }
        )
    }

    override fun bindLayout(container: ViewGroup?, inflater: LayoutInflater): ViewTemplateCollectionBinding {
        return ViewTemplateCollectionBinding.inflate(inflater, container, false)
    }

    override fun initializeView(viewBinding: ViewTemplateCollectionBinding) {
        // The list and its tap listener are set up before applyInitialState, so the adapters exist
        // when the first items arrive.
        setupList()
        setupCloseButton()
        applyInitialState()
        applyBackgroundColor()
    }

    private fun applyBackgroundColor() {
        // Does nothing while backgroundColorRes is null; otherwise the resource id is resolved to
        // a colour with the current context.
        backgroundColorRes?.let {
            val color = ContextCompat.getColor(requireContext(), it)
            viewBinding.content.setBackgroundColor(color)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyCallback?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * An inner class so afterChange can reach the fragment's viewModel; null values are skipped,
     * so this property can set a hint but not clear it.
     */
    private inner class SearchHintObservable(initialValue: String?) :
        ObservableProperty<String?>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
            if (newValue != null) {
                viewModel.message.value = newValue
            }
        }
    }

    companion object {

        fun create(
            title: String,
            list: List<SelectionItem2<*>>,
            searchHint: String?,
            callbackSelection: (String) -> Unit
        ): SingleSelectionSheet {
            return SingleSelectionSheet(title, list, searchHint, callbackSelection).apply {
                // Seven or more items give setFullscreen(true); six or fewer give false.
                setFullscreen(list.size >= 7)
            }
        }
    }
}
