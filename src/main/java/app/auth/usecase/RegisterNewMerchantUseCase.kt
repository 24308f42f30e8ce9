/*
 * Registers a new merchant by passing the eight Params fields, in declaration order, to
 * SessionApi.registerNewMerchant and returning its Empty result. Null params throw a
 * RuntimeException.
 */
package app.auth.usecase

import app.model.Empty
import app.resources3.UseCase2
import network.api.SessionApi

class RegisterNewMerchantUseCase(private val repository: SessionApi) : UseCase2<Empty, RegisterNewMerchantUseCase.Params>() {
    /**
     * Every field is mutable and defaults to an empty string, so Params() can be filled in later.
     * Blank values are passed on unchecked.
     */
    data class Params(
        var name: String = "",
        var email: String = "",
        var msisdn: String = "",
        var merchantName: String = "",
        var merchantAddress: String = "",
        var province: String = "",
        var city: String = "",
        var zipCode: String = ""
    )

    override suspend fun execute(params: Params?): Empty {
        return params?.let {
            repository.registerNewMerchant(
                it.name,
                it.email,
                it.msisdn,
                it.merchantName,
                it.merchantAddress,
                it.province,
                it.city,
                it.zipCode
            )
        } ?: throw RuntimeException("RegisterNewMerchantUseCase param not available")
    }
}
