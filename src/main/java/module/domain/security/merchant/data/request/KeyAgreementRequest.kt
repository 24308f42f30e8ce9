package module.domain.security.merchant.data.request

import com.google.gson.annotations.SerializedName

/**
 * Gson writes and reads each property under its annotated JSON name, not its Kotlin name.
 */
data class KeyAgreementRequest(
    @SerializedName("Amara") val key1: String,
    @SerializedName("Bonar") val key2: String,
    @SerializedName("Cello") val key3: String
)
