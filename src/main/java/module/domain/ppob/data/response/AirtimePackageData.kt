/*
 * Holds an airtime package's denominations and product; toAirtimePackage maps it to the domain
 * model.
 */
package module.domain.ppob.data.response

data class AirtimePackageData(
    val denom: List<DenomData>,
    val product: AirtimePackageProduct
)
