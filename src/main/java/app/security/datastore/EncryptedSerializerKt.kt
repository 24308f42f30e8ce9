/*
 * Wraps a serializer so its bytes pass through the given Aead.
 */
package app.security.datastore

import com.google.crypto.tink.Aead
import androidx.datastore.core.Serializer

fun <T> Serializer<T>.withEncryption(aead: Aead): Serializer<T> {
    return EncryptedSerializer<T>(aead, this)
}
