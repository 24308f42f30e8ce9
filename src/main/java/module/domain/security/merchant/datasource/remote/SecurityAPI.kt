/*
 * Binds the key exchange declared by KeyAgreementService to a Retrofit call, so code holding that
 * service reaches this endpoint.
 */
package module.domain.security.merchant.datasource.remote

import retrofit2.http.POST
import app.crypto.response.Response
import app.crypto.response.KeyAgreementResponse
import app.keyagreement2.KeyAgreementService
import module.domain.security.merchant.data.request.KeyAgreementRequest
import retrofit2.http.Body

/**
 * Security API interface for key agreement.
 */
interface SecurityAPI : KeyAgreementService {

    /**
     * The path is relative to the Retrofit base URL, and the request is sent as the JSON body.
     */
    @POST("echo")
    override suspend fun keyExchange(@Body keyAgreement: KeyAgreementRequest): Response<KeyAgreementResponse>

}
