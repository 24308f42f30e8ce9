/*
 * Gson response envelope with status, message and a list of flag entries, all nullable.
 */
package flagging2

import com.google.gson.annotations.SerializedName

data class AllFlaggingResponse(
    @SerializedName("status")
    var status: String?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("data")
    var data: List<FlaggingData>?
)
