/*
 * Result of a refund request, carrying only a status and a message.
 */
package module.domain.history.data.response

data class RefundResponse(
    val status: String?,
    val message: String?,
)
