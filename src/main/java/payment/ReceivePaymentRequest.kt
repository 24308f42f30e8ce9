package payment

import fa.c_2

/**
 * refNumber is a var, unlike the other fields. Its c_2 key is referenceNumber.
 */
data class ReceivePaymentRequest(
    @c_2("amount")
    val amount: Long,
    @c_2("sofID")
    val sofId : Int,
    @c_2("sofName")
    val sofName : String,
    @c_2("referenceNumber")
    var refNumber : String
)
