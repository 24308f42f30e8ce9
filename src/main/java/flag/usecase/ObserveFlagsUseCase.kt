/*
 * Hands out the DataSource's LiveData list of every flag for observers to watch, without
 * filtering.
 */
package flag.usecase

import androidx.lifecycle.LiveData
import app.data.store.DataSource
import app.flagging.FlaggingModel

class ObserveFlagsUseCase(private val repository: DataSource) {

    fun observeFlags(): LiveData<List<FlaggingModel>> = repository.observeAll()

}
