package selection.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.field.input.textChangedFlow
import app.resources2.WidgetStrings
import app.ui.ext.setVisibleOrGone
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import module.feature.selection.databinding.ViewTemplateCollectionBinding
import module.libraries.core.sheet.BaseSheetFragment
import pos.checksheet.CheckSheetViewModel
import pos.checksheet.SelectionStrings
import adapter.LoadingAdapter
import adapter.SelectableItemAdapter
import ui.list.ListState
import ui.list.SelectionItem2
import ui.loading.DefaultLoadingStyle

/**
 * Bottom sheet that shows a searchable list of items and reports the selected item through a callback.
 */
class MenuSelectionSheet(
    private val title: String,
    private val list: List<SelectionItem2<*>>,
    private val searchHint: String?,
    private val callbackSelection: (SelectionItem2<*>) -> Unit,
) : BaseSheetFragment<ViewTemplateCollectionBinding>() {

    /**
     * Pushes to viewModel.message only when the value actually changes, so assigning the same hint
     * twice never re-emits.
     */
    private var _searchHint: String? by Delegates.observable(null,
        { property, oldValue, newValue ->
            if (oldValue != newValue) {
                viewModel.message.value = newValue
            }
        })

    /**
     * Runs for both constructors. The secondary one passes a null hint, so this assignment changes
     * nothing there and its own coroutine, queued after this one, sets the resource text.
     */
    init {
        lifecycleScope.launchWhenCreated {
            _searchHint = searchHint
        }
    }


    constructor(
        title: String,
        list: List<SelectionItem2<*>>,
        @StringRes searchHintRes: Int,
        callbackSelection: (SelectionItem2<*>) -> Unit,
    ) : this(
        title, list, null, callbackSelection
    ) {
        // getString needs the fragment attached to a context, so the lookup waits until the
        // lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated {
            _searchHint = getString(searchHintRes)
        }
    }

    //region [Properties]

    /*** Property that holds the background color resource identifier.*/
    private var colorRes: Int? = null

    /**
     * Defaults to false through the draggable field until setDraggable is called.
     */
    override fun isDraggable(): Boolean {
        return draggable
    }

    private var draggable: Boolean = false

    /*** Sets the draggability of the dialog.* If `true`, it allows the dialog to be dragged.*/
    override fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    private val viewModel by viewModels<CheckSheetViewModel>()

    /*** Lazy initialization of the [SelectableItemAdapter] for handling item views.*/
    private val itemAdapter: SelectableItemAdapter by lazy {
        SelectableItemAdapter(requireContext())
    }

    /*** Lazy initialization of the [LoadingAdapter] for handling loading UI elements.*/
    private val emptyStateAdapter: LoadingAdapter by lazy {
        LoadingAdapter(requireContext(), DefaultLoadingStyle)
    }

    /*** Lazy initialization of the [ConcatAdapter] for chaining multiple adapters into one.*/
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(itemAdapter, emptyStateAdapter)
    }


    //endregion

    companion object {
        /*** Creates a new instance of [MenuSelectionSheet] with the provided parameters.** @param title The title of the dialog.* @param list The list of selection items.* @param searchHintRes The resource ID for the search hint.* @param callbackSelection Callback to handle item selection.* @return The created instance of [MenuSelectionSheet].*/
        fun create(
            title: String,
            list: List<SelectionItem2<*>>,
            @StringRes
            searchHintRes: Int = SelectionStrings.cu_selection_placeholder,
            callbackSelection: (SelectionItem2<*>) -> Unit,
        ): MenuSelectionSheet {
            return MenuSelectionSheet(
                title, list, searchHintRes, callbackSelection
            ).apply {
                // Seven or more items force the fullscreen-only presentation. Shorter lists keep
                // the default sheet height.
                setFullscreenOnly(list.size >= 7)
            }
        }
    }

    override fun bindLayout(container: ViewGroup?, inflater: LayoutInflater): ViewTemplateCollectionBinding {
        return ViewTemplateCollectionBinding.inflate(inflater, container, false)
    }

    override fun initializeView(viewBinding: ViewTemplateCollectionBinding) {

        // * Configure the view layout and listeners for the dialog.

        setupList()

        // * Set up the close button listener to close the dialog.

        setupCloseButton()

        // * Bind input data to the ViewModel.

        bindViewModelInputs()

        // * Apply the background color if specified.

        applyBackgroundColor()
    }

    /*** Sets up the RecyclerView with a layout manager and adapter.*/
    private fun setupList() {

        // The callback receives the item before the sheet is dismissed.
        itemAdapter.setItemListener {
            callbackSelection(it)
            dismiss()
        }

        viewBinding.list.apply {
            // The item rows come first and the single status row of emptyStateAdapter follows
            // them.
            adapter = concatAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

    }

    /*** Sets up the close button listener to dismiss the dialog.*/
    private fun setupCloseButton() {
        viewBinding.closeSheetButton.setOnClickListener { dismiss() }
    }

    /*** Binds input data to the ViewModel, such as keywords, messages, and list items.*/
    private fun bindViewModelInputs() {
        viewModel.keyword.value = title
        // For a sheet built from a string resource, searchHint is null, so the hint resolved into
        // _searchHint is passed instead.
        viewModel.message.value = _searchHint
        viewModel.setItems(list)
        observeViewModelState()
    }

    /*** Observes the state changes in the ViewModel, such as message, keyword, list, and items.*/
    private fun observeViewModelState() {
        observe(viewModel.message) { it?.let { viewBinding.search.hint = it } }
        observe(viewModel.keyword) { viewBinding.title.text = it }
        // The search field is shown only when the view model reports a long list. Typed text is
        // filtered after 500 ms without changes.
        observe(viewModel.longList) { hasLongList ->
            viewBinding.search.setVisibleOrGone(hasLongList)

            viewBinding.search.textChangedFlow()
                .distinctUntilChanged() // Skip if the text hasn't changed
                .debounce(500)          // Only process after 500ms pause in typing
                .onEach { viewModel.filter(it) }
                .launchIn(lifecycleScope)
        }
        // An empty result shows the mini empty-state title and body. Any non-empty result passes
        // the LOADING status to the status row instead.
        observe(viewModel.items) { list ->
            emptyStateAdapter.renderStatus(
                if (list.isEmpty())
                    ListState.FailedState(
                        getString(WidgetStrings.cu_emptystate_mini_title),
                        getString(WidgetStrings.cu_emptystate_mini_body)
                    ) else ListState.LoadingState.LOADING
            )
            itemAdapter.setItems(list)
        }
    }

    /*** Applies the background color if set, based on the provided resource ID.*/
    private fun applyBackgroundColor() {
        // Does nothing while colorRes is null, leaving the layout's own background.
        colorRes?.let {
            val color = ContextCompat.getColor(requireContext(), it)
            viewBinding.content.setBackgroundColor(color)
        }
    }

}
