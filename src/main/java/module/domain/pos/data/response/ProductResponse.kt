/*
 * Response carrying status, message and a paged product list.
 */
package module.domain.pos.data.response

data class ProductResponse(
    val status: String?,
    val message: String?,
    val data: PosProductDataResponse?
)
