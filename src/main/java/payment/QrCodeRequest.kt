package payment

import fa.c_2

/**
 * This holds only the amount, a Long, under the key "amount".
 */
data class QrCodeRequest(
    @c_2("amount")
    val amount: Long)
