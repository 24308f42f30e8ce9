/*
 * Declares local storage for flagging models: saving, nullable key lookup, clearing, and LiveData
 * observation of everything.
 */
package app.data.store

import androidx.lifecycle.LiveData
import app.flagging.FlaggingModel

interface LocalCache {

    fun saveAll(flags: List<FlaggingModel>)
    fun observeAll(): LiveData<List<FlaggingModel>>
    fun findByKey(key: String): FlaggingModel?
    fun save(flag: FlaggingModel)
    fun clear()

}
