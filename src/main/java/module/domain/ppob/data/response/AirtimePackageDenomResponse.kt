/*
 * Maps nullable airtime response objects to domain models, filling absent values with defaults.
 */
package module.domain.ppob.data.response

import util.orDefault
import util.orFalse
import module.domain.ppob.domain.model.AirtimePackage
import module.domain.ppob.domain.model.Product

/**
 * Each denomination is converted with toDenom, and map keeps the list order.
 */
fun AirtimePackageData.toAirtimePackage() = AirtimePackage(
	denom = denom.map { it.toDenom() },
	product = product.toProduct()
)
/**
 * Null strings become empty; the numeric fields go through orDefault and the flag through orFalse.
 */
fun AirtimePackageProduct.toProduct() = Product(
	code = code.orEmpty(),
	id = id.orDefault(),
	institutionCode = institutionCode.orEmpty(),
	name = name.orEmpty(),
	parentID = parentID.orDefault(),
	serviceName = serviceName.orEmpty(),
	shortCode = shortCode.orEmpty(),
	trxTypeID = trxTypeID.orDefault(),
	withDenom = withDenom.orFalse(),
)
