/*
 * Encrypts and signs each outgoing OkHttp request body. intercept first runs the device-info
 * check, whose IOException aborts the call, and then encryptRequest rebuilds the request around
 * the ciphertext with timestamp, raw and error-code headers. Subclasses supply the encryptor and
 * the parameter-encryption step.
 */
package network.interceptor

import crypto.SecurityConfig
import java.util.Calendar
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import request.RequestEncryptor

abstract class EncryptingInterceptor(
    coreSecurity: SecurityConfig,
) : DeviceInfoValidator(coreSecurity), Interceptor {
    /**
     * Provides body encryption, signing and request rebuilding for encryptRequest.
     */
    abstract val cryptoHelper: RequestEncryptor

    open val rawKey: String = "raw"

    open val timestampKey: String = "timestamp"

    private val errorCodeKey: String = "errorcode"

    /**
     * Invoked through the callback passed to encryptBody, which hands it the secret, key and
     * initVector it works with.
     */
    abstract fun encryptParams(encryptKey1: String, encryptKey2: String, encryptKey3: String): String

    private fun logError(s: String) {
        print("error code harmfull apps : $s")
    }

    open fun encryptRequest(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Copies the body into a buffer and reads it as UTF-8 text; a request with no body yields
        // an empty string.
        val buffer = Buffer().use { buffer ->
            originalRequest.body?.writeTo(buffer)
            buffer.readUtf8()
        }

        // Epoch milliseconds as a decimal string, shared by the encryption, the signature and the
        // timestamp header so all three carry the same value.
        val timestamp = Calendar.getInstance().timeInMillis.toString()
        val encryptedParam = cryptoHelper.encryptBody(timestamp, buffer) { secret, key, initVector ->
            encryptParams(secret, key, initVector)
        }
        val rawBody = cryptoHelper.signDigital(encryptedParam, timestamp)

        val raw = rawBody[0]
        // A signed result with only one element sends an empty error-code header instead of
        // failing the request.
        val errorCode = try {
            rawBody[1]
        } catch (e: Exception) {
            // the signed result may come without a second element
            logError(e.localizedMessage)
            "" }
        val mappedRequest = cryptoHelper.withEncryptedBody(
            request = originalRequest,
            newPayload = encryptedParam,
            headers = listOf(
                Pair(
                    timestampKey, timestamp
                ),
                Pair(
                    rawKey, raw
                ),
                Pair(
                    errorCodeKey,errorCode
                )
            )
        )

        return chain.proceed(mappedRequest)
    }

    open fun checkDeviceInfo(): Boolean = validate()


    /**
     * Validation runs first, so a missing identifier stops the call before any encryption work is
     * done.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        checkDeviceInfo()
        return encryptRequest(chain)
    }
}
