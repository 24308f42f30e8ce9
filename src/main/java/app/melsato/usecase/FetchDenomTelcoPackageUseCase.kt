/*
 * Resolves an AirtimePackage for a phone number through PpobDataSource.getAirtimePackageByPhone;
 * otherwise shaped like FetchDenomTelcoAirtimeUseCase but calls a different repository method.
 */
package app.melsato.usecase

import hi.PpobDataSource
import app.resources3.UseCase2
import module.domain.ppob.domain.model.AirtimePackage

class FetchDenomTelcoPackageUseCase(
    private val repository: PpobDataSource
) : UseCase2<AirtimePackage, FetchDenomTelcoPackageUseCase.Params>(){
    override suspend fun execute(parameters: Params?): AirtimePackage {
        // Both a null Params and a null repository result throw the same RuntimeException, so the
        // message alone does not show which case occurred.
        parameters?.let {
            return repository.getAirtimePackageByPhone(parameters.phoneNumber) ?: throw RuntimeException("param FetchDenomTelcoPackageUseCase not available")
        }
        throw RuntimeException("param FetchDenomTelcoPackageUseCase not available")
    }

    data class Params(val phoneNumber: String)
}
