/*
 * Stores a single flag by forwarding it to the DataSource's save.
 */
package flag.usecase

import app.data.store.DataSource
import app.flagging.FlaggingModel

class SaveFlagUseCase(private val repository: DataSource) {

    fun saveFlag(flag: FlaggingModel) {
        repository.save(flag)
    }

}
