/*
 * Returns every flag the injected DataSource fetches; the params argument is never read.
 */
package app.flagging2

import app.data.store.DataSource
import app.flagging.FlaggingModel

class FlagsUseCaseImpl(
    private val repository: DataSource
) : FlagsUseCase {

    override suspend fun execute(params: Unit?): List<FlaggingModel> {
        return repository.fetchAll()
    }
}
