/*
 * Gives the encrypted preferences store its public DataStore type. It holds no state of its own,
 * so caching, atomic updates and encryption all come from the wrapped store.
 */
package app.security.datastore

import kotlinx.coroutines.flow.Flow
import androidx.datastore.preferences.core.Preferences

/**
 * Forwards updateData and data unchanged to the wrapped store.
 */
class PreferenceDataStore(
    private val delegate: androidx.datastore.core.DataStore<Preferences>
) : androidx.datastore.core.DataStore<Preferences> {

    /**
     * transform runs inside the delegate's update, so that store's rules on serialising writes
     * apply unchanged.
     */
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData(transform)
    }

    override val data: Flow<Preferences> get() {
        return delegate.data
    }

}
