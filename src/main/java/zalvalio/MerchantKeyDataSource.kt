/*
 * Feeds key agreement to MappedKeyProvider by sending the three key-agreement parts of a
 * CoreSecurityKey to the exchange service.
 */
package zalvalio

import app.crypto.response.KeyAgreementResponse
import app.keyagreement.MappedKeyProvider
import app.keyagreement2.KeyAgreementService
import app.security.mapper.CoreSecurityKeyMapper
import module.domain.security.merchant.data.request.KeyAgreementRequest
import module.libraries.coresec.model.CoreSecurityKey

class MerchantKeyDataSource(
    mapperKey: CoreSecurityKeyMapper,
    private val zalvaLioService: KeyAgreementService
) : MappedKeyProvider(mapperKey) {

    /**
     * The parts are sent in first, second and third order, and the return is the response's data
     * field, which may be null.
     */
    override suspend fun exchangeKey(coreSecurityKey: CoreSecurityKey): KeyAgreementResponse? {
        return zalvaLioService
            .keyExchange(
                KeyAgreementRequest(
                    coreSecurityKey.keyAgreementFirst,
                    coreSecurityKey.keyAgreementSecond,
                    coreSecurityKey.keyAgreementThird
                )
            )
            .data
    }
}
