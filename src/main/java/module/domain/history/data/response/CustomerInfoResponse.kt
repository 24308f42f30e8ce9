/*
 * Wraps optional customer data with a status and a message, all nullable.
 */
package module.domain.history.data.response

data class CustomerInfoResponse(
    val status: String?,
    val message: String?,
    val data: CustomerInfoData?
)
