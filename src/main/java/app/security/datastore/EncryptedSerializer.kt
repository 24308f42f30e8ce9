package app.security.datastore

import i8.a_2
import v0.j_2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * A [j_2] delegate that encrypts the delegated [T] with [a_2] when
 * [b] is called, and decrypts the data read through [c] before passing
 * it to the delegate
 */
class EncryptedSerializer<T>(
    private val aead: a_2,
    private val delegate: j_2<T>
) : j_2<T> {

    /**
     * The delegate's default, also returned when reading fails.
     */
    override fun a(): T {
        return delegate.a()
    }

    override suspend fun b(t: T, output: OutputStream) {
        output.write(
            aead.a(ByteArrayOutputStream().use {
                delegate.b(t, it)
                it.toByteArray()
            }, null))
    }

    override suspend fun c(input: InputStream): T {
        val encrypted = input.readBytes()
        return try {
            // Empty input skips aead.b, so the delegate reads zero bytes directly.
            val decrypted = if (encrypted.isEmpty()) {
                encrypted
            } else {
                aead.b(encrypted, null)
            }
            delegate.c(ByteArrayInputStream(decrypted))
        } catch (e: Exception) {
            e.printStackTrace()
            // Return default value when decryption or reading fails
            a();
        }
    }
}
