/*
 * Response with status, message and an empty Delete payload.
 */
package module.domain.pos.data.response

data class DeleteProductResponse(
    val status: String?,
    val message: String?,
    val data: Delete
)
