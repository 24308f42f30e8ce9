/*
 * Builds DataStore instances whose file bytes are encrypted with a Tink Aead. createDataStore
 * wraps the given serializer with withEncryption and stores the file under the app's DataStore
 * directory with the given name. createPreferenceDataStore runs the standard Preferences file
 * serializer through that same path and wraps the result in PreferenceDataStore.
 */
package app.security.datastore

import android.content.Context
import com.google.crypto.tink.Aead
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.dataStoreFile
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

fun <T> DataStoreFactory.createDataStore(
    context: Context,
    aed: Aead,
    fileName: String,
    serializer: Serializer<T>,
    corruptionHandler: androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<T>?,
    migrations: List<androidx.datastore.core.DataMigration<T>>,
    scope: CoroutineScope
): androidx.datastore.core.DataStore<T> {
    // The file producer lambda is called by DataStore only when the file is needed. Two live
    // stores with the same fileName would share one file.
    return create(
        serializer.withEncryption(aed),
        corruptionHandler,
        migrations,
        scope,
        { context.dataStoreFile(fileName) },
    )
}

/**
 * By default this uses no corruption handler, no migrations, and an IO-dispatched scope with a
 * SupervisorJob. That scope is created per call and is never cancelled here.
 */
fun androidx.datastore.preferences.core.PreferenceDataStoreFactory.createPreferenceDataStore(
    context: Context,
    aed: Aead,
    fileName: String,
    corruptionHandler: androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<androidx.datastore.preferences.core.Preferences>? = null,
    migrations: List<androidx.datastore.core.DataMigration<androidx.datastore.preferences.core.Preferences>> = emptyList(),
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob(null))),
): androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> {
    // The shared factory is called on the DataStoreFactory object, so the receiver of this
    // extension is not used.
    return DataStoreFactory.createDataStore(
        context = context,
        aed = aed,
        fileName = fileName,
        serializer = androidx.datastore.preferences.core.PreferencesFileSerializer,
        corruptionHandler = corruptionHandler,
        migrations = migrations,
        scope = scope
    ).run { PreferenceDataStore(this) }
}
