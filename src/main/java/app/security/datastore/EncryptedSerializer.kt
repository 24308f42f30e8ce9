package app.security.datastore

import com.google.crypto.tink.Aead
import androidx.datastore.core.Serializer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * A [Serializer] delegate that encrypts the delegated [T] with [Aead] when
 * [writeTo] is called, and decrypts the data read through [readFrom] before passing
 * it to the delegate
 */
class EncryptedSerializer<T>(
    private val aead: Aead,
    private val delegate: Serializer<T>
) : Serializer<T> {

    /**
     * The delegate's default, also returned when reading fails.
     */
    override val defaultValue: T get() {
        return delegate.defaultValue
    }

    override suspend fun writeTo(t: T, output: OutputStream) {
        output.write(
            aead.encrypt(ByteArrayOutputStream().use {
                delegate.writeTo(t, it)
                it.toByteArray()
            }, null))
    }

    override suspend fun readFrom(input: InputStream): T {
        val encrypted = input.readBytes()
        return try {
            // Empty input skips aead.decrypt, so the delegate reads zero bytes directly.
            val decrypted = if (encrypted.isEmpty()) {
                encrypted
            } else {
                aead.decrypt(encrypted, null)
            }
            delegate.readFrom(ByteArrayInputStream(decrypted))
        } catch (e: Exception) {
            e.printStackTrace()
            // Return default value when decryption or reading fails
            defaultValue;
        }
    }
}
