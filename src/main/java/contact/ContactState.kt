/*
 * States of a contact list: idle, loading, empty, error, or sorted results from a load or a
 * search.
 */
package contact

import java.util.TreeMap

public sealed class ContactState {
    public object Idle: ContactState()
    public data class ContactLoadSuccess(val contacts: TreeMap<String, Contact>) : ContactState()
    public data class ContactSearchSuccess(val contacts: TreeMap<String, Contact>) : ContactState()
    public object Loading: ContactState()
    public object Empty: ContactState()
    public object Error: ContactState()
}
