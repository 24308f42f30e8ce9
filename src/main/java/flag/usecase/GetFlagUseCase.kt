/*
 * Looks up one flag by key and passes through the DataSource's nullable result.
 */
package flag.usecase

import app.data.store.DataSource
import app.flagging.FlaggingModel

class GetFlagUseCase(private val repository: DataSource) {

    fun getFlag(key: String): FlaggingModel? = repository.findByKey(key)

}
