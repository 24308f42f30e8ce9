/*
 * Stores a batch of flags in one DataSource saveAll call, unchanged.
 */
package flag.usecase

import app.data.store.DataSource
import app.flagging.FlaggingModel

class SaveFlagsUseCase(private val repository: DataSource) {

    fun saveFlags(flags: List<FlaggingModel>) {
        repository.saveAll(flags)
    }

}
