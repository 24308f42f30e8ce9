/*
 * Envelope holding status, message and one Info, all declared non-null, with keys matching the
 * property names.
 */
package module.domain.payment.data.response

data class InfoResponse(
    val status: String,
    val message: String,
    val data: Info
)
