/*
 * Gson response envelope holding status, message and one nullable flag entry.
 */
package flagging2

import com.google.gson.annotations.SerializedName

data class FlaggingResponse(
    @SerializedName("status")
    var status: String?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("data")
    var data: FlaggingData?
)
