/*
 * Looks up a single flag by key through the DataSource and throws rather than returning null.
 */
package app.flagging2

import app.data.store.DataSource
import app.flagging.FlaggingModel

class GetFlagByKeyUseCaseImpl(
    private val repository: DataSource
) : GetFlagByKeyUseCase {

    override suspend fun execute(params: Params?): FlaggingModel {
        // Null params skip the lookup and end in the RuntimeException below.
        val result = params?.let { repository.fetchByKey(it.key) }
        return result
            ?: throw RuntimeException("param FetchFlagByKeyUseCase not available")
    }

    data class Params(
        val key: String,
    )
}
