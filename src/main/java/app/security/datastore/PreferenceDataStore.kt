package app.security.datastore

import kotlinx.coroutines.flow.e_2
import z0.c_2

/**
 * Forwards a and getData unchanged to the wrapped store.
 */
class PreferenceDataStore(
    private val delegate: v0.e_2<c_2>
) : v0.e_2<c_2> {

    override suspend fun a(transform: suspend (t: c_2) -> c_2): c_2 {
        return delegate.a(transform)
    }

    override fun getData(): e_2<c_2> {
        return delegate.getData()
    }

}
