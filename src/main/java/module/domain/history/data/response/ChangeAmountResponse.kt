package module.domain.history.data.response

import fa.c_2

/**
 * Both fields are nullable, so check message and status for null before use.
 */
data class ChangeAmountResponse(
    @field:c_2("message")
    val message: String?,
    @field:c_2("status")
    val status: String?
)
