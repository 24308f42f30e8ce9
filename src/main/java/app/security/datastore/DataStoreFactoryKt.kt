package app.security.datastore

import android.content.Context
import i8.a_2
import v0.f_2
import v0.j_2
import ve.j0_2
import ve.k0_2
import ve.l2_2
import ve.y0_2

fun <T> f_2.createDataStore(
    context: Context,
    aed: a_2,
    fileName: String,
    serializer: j_2<T>,
    corruptionHandler: w0.b_2<T>?,
    migrations: List<v0.c_2<T>>,
    scope: j0_2
): v0.e_2<T> {
    // The serializer is wrapped with aed before the store sees it, so every read and write of
    // fileName goes through the wrapper.
    return a(
        serializer.withEncryption(aed),
        corruptionHandler,
        migrations,
        scope,
        { y0.a_2.a(context, fileName) },
    )
}

/**
 * By default there is no corruption handler and no migrations.
 */
fun z0.b_2.createPreferenceDataStore(
    context: Context,
    aed: a_2,
    fileName: String,
    corruptionHandler: w0.b_2<z0.c_2>? = null,
    migrations: List<v0.c_2<z0.c_2>> = emptyList(),
    scope: j0_2 = k0_2.a(y0_2.b().k(l2_2.b(null))),
): v0.e_2<z0.c_2> {
    // The result is wrapped in PreferenceDataStore, which forwards every call unchanged.
    return f_2.createDataStore(
        context = context,
        aed = aed,
        fileName = fileName,
        serializer = PreferencesSerializer,
        corruptionHandler = corruptionHandler,
        migrations = migrations,
        scope = scope
    ).run { PreferenceDataStore(this) }
}
