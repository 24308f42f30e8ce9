/*
 * Narrows a sorted contact map to entries whose name or phone contains the query, ignoring case,
 * and returns a new TreeMap of fresh Contact copies keyed by each contact's key.
 */
package contact

import java.util.LinkedHashMap
import java.util.TreeMap

class ContactFilter {
    fun filterByQuery(
        filter: String,
        contacts: TreeMap<String, Contact>
    ): TreeMap<String, Contact> {
        val temporaryContacts = TreeMap<String, Contact>()
        val filteredContacts = LinkedHashMap<String, Contact>()
        for ((key, value) in contacts) {
            if (
                value.name.contains(filter, ignoreCase = true)
                || value.phone.contains(filter, ignoreCase = true)) {
                filteredContacts[key] = value
            }
        }

        for ((_, contact) in filteredContacts) {
            // Contacts with equal key collapse to the last one copied.
            temporaryContacts[contact.key] = Contact(contact.id, contact.name, contact.phone)
        }
        return temporaryContacts
    }
}
