/*
 * Creates the key-agreement service by building a Retrofit implementation of SecurityAPI and
 * casting it to KeyAgreementService.
 */
package security.service

import app.keyagreement2.KeyAgreementService
import module.domain.security.merchant.datasource.remote.SecurityAPI
import retrofit2.Retrofit

class SecurityApiProvider{
    fun createSecurityApi(
        retrofit: Retrofit
    ): KeyAgreementService {
        return retrofit.create(SecurityAPI::class.java) as KeyAgreementService
    }
}
