/*
 * Asks PpobDataSource to generate a WebUrl for a menu type, taking the type string from Params and
 * returning the repository's result.
 */
package app.melsato.usecase

import app.catalog2.WebUrl
import hi.PpobDataSource
import app.resources3.UseCase2

class FetchGenerateWebUrlUseCase(private val repository: PpobDataSource): UseCase2<WebUrl, FetchGenerateWebUrlUseCase.Params>() {
    override suspend fun execute(parameters: Params?): WebUrl {
        parameters?.let {
            // Throws the same RuntimeException when the repository returns null as when Params is
            // absent; typeMenu is passed through unchanged, with no validation.
            return repository.generateWebUrlByMenu(typeMenu = parameters.typeMenu) ?:  throw RuntimeException("param FetchGenerateWebUrlUseCase not available")
        }
        throw RuntimeException("param FetchGenerateWebUrlUseCase not available")
    }

    data class Params(val typeMenu: String)
}
