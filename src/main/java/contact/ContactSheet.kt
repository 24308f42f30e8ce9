/*
 * Runs a full-screen sheet that lists contacts with a search field, and reports the picked entry
 * through optional callbacks before dismissing. The list shows a ConcatAdapter that stacks a
 * pinned-entry adapter, a search-result adapter and a loading adapter. ContactLoader gets the
 * loading adapter, the search adapter, both views and the view model, and observes the view model
 * to fill them. Typed text is deduplicated and debounced. Each query then clears the search
 * results, asks the view model to filter, and pins either a placeholder for special-character
 * input or the owner contact.
 */
package contact

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.field.input.textChangedFlow
import app.shimmer.ShimmerItemType
import java.util.TreeMap
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import adapter.LoadingAdapter
import id.branero.mila.R
import module.feature.contact.databinding.ViewTemplateContactSheetBinding
import module.libraries.core.sheet.BaseSheetFragment
import ui.list.ListState
import ui.list.UserItem
import validation.hasSpecialCharacters

public class ContactSheet constructor(private val title: String, private var ownerContact: Contact?) :
    BaseSheetFragment<ViewTemplateContactSheetBinding>() {
    init {
        // Requests full-screen presentation as soon as the sheet is constructed, before any view
        // exists.
        setFullscreen(true)
    }

    private val emptyState: ListState.FailedState by lazy {
        ListState.FailedState(
            name = getString(R.string.cu_contactlists_empty_state_mini_title),
            description = getString(R.string.cu_contactlists_empty_state_mini_description)
        )
    }

    private val contactFormatter: LoadingAdapter by lazy {
        LoadingAdapter(requireContext(), ShimmerItemType.DEFAULT)
    }

    private val listAdapter: ContactItemsAdapter by lazy {
        ContactItemsAdapter(requireContext()).apply {
            // Pins the owner contact at the top when the adapter is first built, so it shows
            // before any search.
            ownerContact?.let { setSingleContact(this, it) }
            setItemListener {
                notifyContactSelected(it.toContactInfoInstance())
            }
        }
    }

    private val searchAdapter: ContactItemsAdapter by lazy {
        ContactItemsAdapter(requireContext()).apply {
            setItemListener {
                notifyContactSelected(it.toContactInfoInstance())
            }
        }
    }

    private val concatAdapter: ConcatAdapter by lazy {
        // Order sets the screen layout: the pinned entry comes first, then the search matches,
        // then the loading rows at the bottom.
        ConcatAdapter(listAdapter, searchAdapter, contactFormatter)
    }

    /**
     * Lazy, so it is first built in initializeView, once viewBinding and the view model are
     * available.
     */
    private val presenter: ContactLoader by lazy {
        ContactLoader(emptyState, contactFormatter, searchAdapter, viewBinding.list, viewBinding.search, viewModel, lifecycleScope)
    }

    /**
     * The factory gives the view model ContactProvider as its source of contacts and ContactFilter
     * for searching.
     */
    private val viewModel: ContactViewModel by viewModels {
        ContactViewModel.ContactViewModelFactory(
            getContact = ContactProvider(requireContext()),
            filterContact = ContactFilter()
        )
    }

    private var titleCallback: ((String) -> Unit)? = null
    private var contactInfoCallback: (ContactInfo.() -> Unit)? = null

    public constructor(title: String,
                       @StringRes searchHint: Int,
                       myContact: Contact?) : this(title, myContact) {
        // Deferred until the fragment is created, because getString and the view model both need
        // the fragment to be attached.
        lifecycleScope.launchWhenCreated {
            viewModel.setSearchHint(getString(searchHint))
        }
    }

    public constructor(title: String,
                       searchHint: String?,
                       myContact: Contact?) : this(title, myContact) {
        lifecycleScope.launchWhenCreated {
            // A null hint skips the call, so the view model's hint is not set from here.
            searchHint?.let {
                viewModel.setSearchHint(it)
            }
        }
    }

    public companion object {
        /**
         * Defaults give no owner contact and the standard search hint resource.
         */
        public fun create(title: String, myContact: Contact? = null, @StringRes searchHint: Int = R.string.cu_contactlists_search_hint): ContactSheet {
            return ContactSheet(title, searchHint, myContact)
        }
        public fun newInstance(title: String, myContact: Contact? = null, hint: String?): ContactSheet {
            return ContactSheet(title, hint, myContact)
        }
    }

    override fun bindLayout(container: ViewGroup?, inflater: LayoutInflater): ViewTemplateContactSheetBinding {
        return ViewTemplateContactSheetBinding.inflate(layoutInflater, container, false)
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // Stops the view model's running work once the sheet is dismissed.
        viewModel.cancelJobs()
    }

    override fun initializeView(viewBinding: ViewTemplateContactSheetBinding) {
        viewBinding.apply {
            title.setText(this@ContactSheet.title)
            list.apply {
                adapter = concatAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }
            // distinctUntilChanged drops repeated text, and debounce waits 500 ms after the last
            // change. Typing "a" then "an" quickly emits only "an". Collection stops with
            // lifecycleScope.
            search.textChangedFlow()
                .distinctUntilChanged()
                .debounce(500)
                .onEach { onSearchQueryChanged(it) }
                .launchIn(lifecycleScope)
            closeButton.setOnClickListener { dismiss() }
        }
        // Loading is started before the presenter begins observing the view model's state.
        viewModel.refreshContacts()
        presenter.observeViewModel()
    }

    public fun setTitleCallback(callback: (String) -> Unit) {
        titleCallback = callback
    }

    public fun setContactInfoCallback(contactInfoCallback: ContactInfo.() -> Unit) {
        this.contactInfoCallback = contactInfoCallback
    }

    private fun onSearchQueryChanged(query: String) {
        // Empties the old matches before filtering, so stale results don't stay on screen while
        // the new filter runs.
        searchAdapter.submitItems(TreeMap())
        viewModel.filterContacts(query)
        updateContacts(query)
    }

    // Shows the given contact as the only pinned entry of the adapter.
    private fun setSingleContact(adapter: ContactItemsAdapter, item: Contact) {
        val contacts = TreeMap<String, Contact>()
        val key = item.key
        // Marks the passed object itself as a header, so the caller's instance is changed.
        item.setHeader(true)
        contacts[key] = item
        // Replaces the whole adapter content with this one-entry map.
        adapter.submitItems(contacts)
    }

    private fun clearSingleContact(adapter: ContactItemsAdapter) {
        adapter.removeItemAt(0)
    }

    private fun updateContacts(query: String) {
        val contact = when {
            // When the query is non-blank and hasSpecialCharacters is true, the typed text becomes
            // the phone of an unknown placeholder with id "0", so it can be picked directly.
            // Otherwise, including a blank query, the owner contact is used.
            query.isNotBlank() && query.hasSpecialCharacters() -> {
                Contact(
                    id = "0",
                    name = getString(R.string.cu_contactlists_special_characters_title),
                    phone = query,
                    unknown = true
                )
            }
            else -> {
                ownerContact
            }
        }
        // The value is null only when there is no owner contact and no special-character query;
        // then the first row of the pinned adapter is removed.
        if (contact != null) {
            setSingleContact(listAdapter, contact)
        } else {
            clearSingleContact(listAdapter)
        }
    }

    private fun notifyContactSelected(contactInfo: ContactInfo) {
        // Each callback is optional. The name goes to the title callback first, then the full info
        // to the other callback, and the sheet closes after both.
        titleCallback?.invoke(contactInfo.name)
        contactInfoCallback?.invoke(contactInfo)
        dismiss()
    }

     /**
      * Copies the item's name, contact and unknown flag into a ContactInfo for the callbacks.
      */
     private fun UserItem.toContactInfoInstance(): ContactInfo {
         return ContactInfo(name, contact, isUnknown)
     }
}
