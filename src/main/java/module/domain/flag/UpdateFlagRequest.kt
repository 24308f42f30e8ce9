/*
 * Gson request body that pairs a flag key with a boolean value; either may be null.
 */
package module.domain.flag

import com.google.gson.annotations.SerializedName

data class UpdateFlagRequest(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: Boolean?
)
