package app.security.datastore

import i8.a_2
import v0.j_2

/**
 * Wraps this serializer; the receiver becomes the inner delegate.
 */
fun <T> j_2<T>.withEncryption(aead: a_2): j_2<T> {
    return EncryptedSerializer<T>(aead, this)
}
