/*
 * Declares a suspending key-exchange call that takes a KeyAgreementRequest and returns a wrapped
 * KeyAgreementResponse.
 */
package app.keyagreement2

import app.crypto.response.KeyAgreementResponse
import app.crypto.response.Response
import module.domain.security.merchant.data.request.KeyAgreementRequest

interface KeyAgreementService {
    suspend fun keyExchange(keyAgreement: KeyAgreementRequest): Response<KeyAgreementResponse>
}
