package payment

import fa.c_2

/**
 * amount is a Long with no unit shown. The sessionID key differs in case from sessionId.
 */
data class ExportQrRequest(
    @c_2("amount")
    val amount:Long,
    @c_2("sessionID")
    val sessionId:String
)
