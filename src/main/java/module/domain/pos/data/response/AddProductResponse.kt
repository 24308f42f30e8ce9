/*
 * Response with status, message and the added product, if any.
 */
package module.domain.pos.data.response

data class AddProductResponse(
    val status: String?,
    val message: String?,
    val data: PosProductDataResponse.Product?
)
