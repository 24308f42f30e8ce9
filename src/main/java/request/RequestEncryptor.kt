/*
 * Encrypts and signs HTTP request payloads through ExternalFun, passing each call the device
 * identifiers, key agreement parts and version from SecurityConfig. encryptBody builds three
 * encrypted variants of a non-blank payload and lets the caller's lambda combine them. signDigital
 * signs the payload together with the timestamp. withEncryptedBody rebuilds the OkHttp request
 * with the new body and extra headers. Failures in encrypting or signing surface as IOException.
 */
package request

import crypto.SecurityConfig
import module.libraries.coresec.CredentialKey
import module.libraries.coresec.ExternalFun
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

abstract class RequestEncryptor(
    private val coreSecurity: SecurityConfig
) {
    // CORE SECURITY
    private val externalFunLazy: Lazy<ExternalFun> = lazy { ExternalFun() }
    /**
     * These lazies must stay declared above encryptionKey and encryptionLength, which read them
     * while the object is constructed. Moved below, they would still be uninitialized at that
     * point and construction would fail.
     */
    private val credentialKeyLazy: Lazy<CredentialKey> = lazy {
        CredentialKey.getInstance(coreSecurity.isDevelopment())
    }
    /**
     * Read once at construction, so the credential key stays fixed for the life of the instance.
     */
    private val encryptionKey = getCredentialKey().encryptionKEY()
    private val encryptionLength = getExternalFun().encryptionLength()

    private fun signDigitalPayload(timestamp: String, payload: String): Array<String> {
        // The signed message is the payload followed by the timestamp and the MAC UID hash.
        return getExternalFun().encryptHmacRaw(
            timestamp,
            coreSecurity.getImei(),
            coreSecurity.getImsi(),
            payload + timestamp + getHashMacUid(),
            coreSecurity.getCoreSecurityKey().getKeyAgreementFirst(),
            coreSecurity.getCoreSecurityKey().getKeyAgreementSecond(),
            coreSecurity.getCoreSecurityKey().getKeyAgreementThird(),
            coreSecurity.getVersion()
        )
    }

    private fun encryptJsonPayload(timestamp: String, payload: String): String {
        return getExternalFun().encryptJson(
            timestamp,
            coreSecurity.getImei(),
            coreSecurity.getImsi(),
            payload,
            coreSecurity.getCoreSecurityKey().getKeyAgreementFirst(),
            coreSecurity.getCoreSecurityKey().getKeyAgreementSecond(),
            coreSecurity.getCoreSecurityKey().getKeyAgreementThird(),
            coreSecurity.getVersion()
        )
    }

    /**
     * Encrypts twice: the payload first goes through encryptPayload with the timestamp, then that
     * output goes through encryptJsonPayload.
     */
    private fun encryptWithDeterminedTime(
        rawPayload: String,
        timestamp: String
    ): String {
        return encryptJsonPayload(
            timestamp = timestamp,
            payload = encryptPayload(
                payload = rawPayload,
                determinationTime = timestamp
            )
        )
    }

    private fun encryptPayloadOnly(
        rawPayload: String,
        timestamp: String
    ): String {
        return encryptJsonPayload(
            timestamp = timestamp,
            payload = rawPayload
        )
    }

    /**
     * Uses getEncryptionKey rather than the field, so a subclass override changes the appended
     * suffix.
     */
    private fun encryptWithPayloadSuffix(
        rawPayload: String,
        timestamp: String
    ): String {
        return encryptJsonPayload(
            timestamp = timestamp,
            payload = rawPayload + getEncryptionKey()
        )
    }

    // CORE SECURITY
    private fun getCredentialKey(): CredentialKey = credentialKeyLazy.value
    private fun getExternalFun(): ExternalFun = externalFunLazy.value
    private fun getHashMacUid(): String = getExternalFun().hashMacUID()
    open fun getEncryptionKey(): String = encryptionKey

    fun encryptPayload(
        payload: String,
        determinationTime: String?
    ): String {
        return getExternalFun().payload(
            payload,
            determinationTime
        )
    }

    @Throws(IOException::class)
    open fun encryptBody(
        timestamp: String,
        rawPayload: String,
        result: (String, String, String) -> String
    ): String {
        // A blank payload is returned unchanged. Otherwise all three variants are built before
        // result is called, even if it uses only one. Any exception, including one thrown by
        // result, becomes an IOException without its cause.
        return try {
            if (rawPayload.isBlank()) {
                rawPayload
            } else {
                result(
                    encryptWithDeterminedTime(rawPayload, timestamp),
                    encryptPayloadOnly(rawPayload, timestamp),
                    encryptWithPayloadSuffix(rawPayload, timestamp)
                )
            }
        } catch (e: Exception) {
            throw IOException("FAILED TO ENCRYPT BODY!")
        }
    }

    @Throws(IOException::class)
    open fun signDigital(
        newPayload: String,
        timestamp: String
    ): Array<String> {
        return try {
            signDigitalPayload(
                timestamp = timestamp,
                payload = newPayload
            )
        } catch (e: Exception) {
            throw IOException("FAILED TO ENCRYPT DIGITAL SIGNATURE!")
        }
    }

    open fun withEncryptedBody(
        request: Request,
        newPayload: String,
        headers: List<Pair<String, String>>
    ): Request {
        val contentBody: RequestBody = newPayload.toRequestBody()
        val builder = request.newBuilder()
        // addHeader appends, so a header name already on the request gets a second value rather
        // than being replaced.
        headers.forEach { header ->
            builder.addHeader(header.first, header.second)
        }
        // Only POST, PUT and DELETE get the new body. For any other method the original body and
        // method stay, though the headers are still added.
        when (request.method) {
            "POST" -> {
                builder.post(contentBody)
            }

            "PUT" -> {
                builder.put(contentBody)
            }

            "DELETE" -> {
                builder.delete(contentBody)
                // The blank check does not change the DELETE body
                newPayload.isBlank()
            }
        }

        return builder.build()
    }
}
