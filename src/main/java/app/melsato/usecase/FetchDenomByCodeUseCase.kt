/*
 * Looks up the Denom list for one code by calling PpobDataSource.getDenom with the code carried in
 * a Params wrapper.
 */
package app.melsato.usecase

import hi.PpobDataSource
import app.resources3.UseCase2
import module.domain.ppob.domain.model.Denom

class FetchDenomByCodeUseCase(
    private val repository: PpobDataSource
) : UseCase2<List<Denom>, FetchDenomByCodeUseCase.Params>() {
    override suspend fun execute(parameters: Params?): List<Denom> {
        // A null Params and a null getDenom result both throw the same RuntimeException, so
        // callers cannot tell them apart.
        parameters?.let {
            return repository.getDenom(parameters.code) ?: throw RuntimeException("param FetchDenomByCodeUseCase not available")
        }
        throw RuntimeException("param FetchDenomByCodeUseCase not available")
    }

    data class Params(val code: String)
}
