package payment

import com.google.gson.annotations.SerializedName

/**
 * refNumber is a var, unlike the other fields. Its SerializedName key is referenceNumber.
 */
data class ReceivePaymentRequest(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("sofID")
    val sofId : Int,
    @SerializedName("sofName")
    val sofName : String,
    @SerializedName("referenceNumber")
    var refNumber : String
)
