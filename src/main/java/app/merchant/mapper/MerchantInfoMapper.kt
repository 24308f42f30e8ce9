/*
 * Converts a merchant-info network response into the Merchant account model by copying each field
 * of response.data one to one, with no defaults or transformation. The middle type argument of
 * ResponseMapper is left as Any.
 */
package app.merchant.mapper

import app.account.Merchant
import app.resources3.ResponseMapper
import module.domain.user.data.response.MerchantInfoResponse

class MerchantInfoMapper : ResponseMapper<Merchant, Any, MerchantInfoResponse>{
    override fun map(response: MerchantInfoResponse): Merchant {
        return Merchant(
            shortCode = response.data.shortCode,
            merchantName = response.data.merchantName,
            merchantLogo = response.data.merchantLogo,
            brandName = response.data.brandName,
            cityName = response.data.cityName,
            address = response.data.address,
            postalCode = response.data.postalCode,
            geoLocName = response.data.geoLocName,
            latitude = response.data.latitude,
            longitude = response.data.longitude,
            nMid = response.data.nMid,
            ownerName = response.data.ownerName
        )
    }
}
