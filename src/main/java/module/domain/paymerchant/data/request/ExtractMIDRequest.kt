/*
 * Gson request body carrying a nullable merchant code under merchantCode.
 */
package module.domain.paymerchant.data.request

import com.google.gson.annotations.SerializedName

data class ExtractMIDRequest (
    @SerializedName("merchantCode")
    private val merchantCode: String?
)
