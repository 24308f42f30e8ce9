package module.domain.ppob.data.response

/**
 * Raw product fields of an airtime package, all nullable; toProduct replaces nulls when building
 * Product.
 */
data class AirtimePackageProduct(
    val code: String?,
    val id: Int?,
    val institutionCode: String?,
    val name: String?,
    val parentID: Int?,
    val serviceName: String?,
    val shortCode: String?,
    val trxTypeID: Int?,
    val withDenom: Boolean?
)
