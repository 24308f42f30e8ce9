/*
 * Gson-parsed flag entry with a nullable key and a nullable Boolean value.
 */
package flagging2

import com.google.gson.annotations.SerializedName

data class FlaggingData(
    @SerializedName("key")
    var key: String?,
    @SerializedName("value")
    var value: Boolean?,
)
