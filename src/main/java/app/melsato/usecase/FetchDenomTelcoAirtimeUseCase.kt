/*
 * Resolves an AirtimePackage for a phone number by calling PpobDataSource.getAirtimePackage, with
 * the number passed in a Params wrapper.
 */
package app.melsato.usecase

import hi.PpobDataSource
import app.resources3.UseCase2
import module.domain.ppob.domain.model.AirtimePackage

class FetchDenomTelcoAirtimeUseCase(
    private val repository: PpobDataSource
) : UseCase2<AirtimePackage, FetchDenomTelcoAirtimeUseCase.Params>(){
    override suspend fun execute(parameters: Params?): AirtimePackage {
        // A missing Params or a null package from the repository ends in the same RuntimeException
        // message, so a failed lookup reads like a missing argument.
        parameters?.let {
            return repository.getAirtimePackage(parameters.phoneNumber) ?: throw RuntimeException("param FetchDenomTelcoAirtimeUseCase not available")
        }
        throw RuntimeException("param FetchDenomTelcoAirtimeUseCase not available")
    }

    data class Params(val phoneNumber: String)
}
