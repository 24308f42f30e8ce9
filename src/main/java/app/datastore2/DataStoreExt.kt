package app.datastore2

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import v0.e_2
import z0.c_2
import z0.d_2

/**
 * Emits the value stored under key for every emission of data, using default when the lookup
 * yields null.
 */
fun <T> e_2<c_2>.getValueFlow(key: c_2.a_2<T>,
                              default: T): Flow<T> {
    // catch sits before map, so the recovery emission also goes through the key lookup.
    return data.catch { exception ->
        // Fall back to empty preferences on IOException; rethrow anything else
        if (exception is IOException) {
            emit(d_2.a())
        } else {
            throw exception
        }
    }.map { prefs ->
        prefs.b(key) ?: default
    }
}
