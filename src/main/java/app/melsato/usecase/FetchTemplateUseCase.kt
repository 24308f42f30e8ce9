/*
 * Fetches the Template list for an id through PpobDataSource.getTemplate, with the id supplied in
 * a Params wrapper.
 */
package app.melsato.usecase

import app.catalog2.Template
import hi.PpobDataSource
import app.resources3.UseCase2

class FetchTemplateUseCase(
    private val repository: PpobDataSource
): UseCase2<List<Template>, FetchTemplateUseCase.Params>() {

    override suspend fun execute(parameters: Params?): List<Template> {
        // A null Params and a null template result both throw the same RuntimeException, so
        // callers receive a list only on success.
        parameters?.let {
          return repository.getTemplate(parameters.id) ?: throw RuntimeException("param FetchTemplateUseCase not available")
        }
        throw RuntimeException("param FetchTemplateUseCase not available")
    }

    data class Params(val id: Int)
}
