/*
 * Holds a screen's contact list and publishes it through contactsState and searchHintState. Work
 * is launched on a Main-dispatcher scope, with provider loading and filtering shifted to
 * Dispatchers.IO before results are published. The last loaded map is kept in contacts and the
 * last non-blank query in searchFilter, which refreshContacts uses to choose between reloading and
 * re-filtering. The nested factory builds it from a ContactProvider and ContactFilter.
 */
package contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.BaseViewModel
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactViewModel(
    private val getContact: ContactProvider,
    private val filterContact: ContactFilter,
) : BaseViewModel() {

    private var searchFilter: String? = null
    private var contacts = TreeMap<String, Contact>()
    val contactsState = MutableStateFlow<ContactState>(ContactState.Empty)
    val searchHintState = MutableStateFlow<String?>(null)
    /**
     * Created on first use; once cancelJobs cancels it, coroutines launched later in it do not run
     * their bodies.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main)
    }

    private fun loadContacts() {
        scope.launch {
            contactsState.value = ContactState.Error
            val contactsList = withContext(Dispatchers.IO) {
                getContact.loadContacts()
            }

            contactsState.value = ContactState.ContactLoadSuccess(contactsList)
            // Stored so later filtering and refreshContacts work on this list.
            setContacts(contactsList)
        }
    }

    fun filterContacts(filter: String) {
        scope.launch {
            contactsState.value = ContactState.Idle
            // A blank query clears the saved filter and republishes the full stored list
            // unfiltered.
            if (filter.isBlank()) {
                searchFilter = null
                publishContacts(contacts)
            } else {
                searchFilter = filter
                val temporaryContacts = withContext(Dispatchers.IO) {
                    filterContact.filterByQuery(filter, contacts)
                }
                publishContacts(temporaryContacts)
            }
        }
    }

    private fun publishContacts(contacts: TreeMap<String, Contact>) {
        contactsState.value = if (contacts.isEmpty())
            ContactState.Loading
        else {
            ContactState.ContactSearchSuccess(contacts)
        }
    }

    fun cancelJobs(){
        scope.cancel()
    }

    fun refreshContacts() {
        val filter = searchFilter
        // No filter and nothing loaded triggers a load; a saved filter re-runs it; no filter with
        // contacts already loaded does nothing.
        if (filter.isNullOrBlank() && contacts.isEmpty()) {
            loadContacts()
        } else {
            searchFilter?.let { searchFilter ->
                filterContacts(searchFilter)
            }
        }
    }

    fun setContacts(contactList: TreeMap<String, Contact>) {
        this.contacts = contactList
    }

    fun setSearchHint(searchHint: String) {
        searchHintState.value = searchHint
    }

    class ContactViewModelFactory(
        private val getContact: ContactProvider,
        private val filterContact: ContactFilter,
    ) : ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only ContactViewModel or its supertypes can be requested; any other class throws.
            if (modelClass.isAssignableFrom(ContactViewModel::class.java)){
                @Suppress("UNCHECKED_CAST")
                return ContactViewModel(getContact, filterContact) as T
            }else throw IllegalArgumentException("Cannot create an instance of $modelClass")
        }
    }
}
