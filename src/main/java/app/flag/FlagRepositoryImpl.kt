/*
 * Implements DataSource by splitting calls between the two sources in FlagDataSources. Clearing,
 * saving, observing and key lookup go to factory.cache, while the suspend fetch and update calls
 * go to factory.network. Nothing here copies network results into the cache, so a caller that
 * wants them observed must pass them to saveAll or save.
 */
package app.flag

import androidx.lifecycle.LiveData
import app.data.store.DataSource
import app.flagging.FlaggingModel
import flagging.data.FlagDataSources
import module.domain.flag.UpdateFlagRequest

class FlagRepositoryImpl(private val factory: FlagDataSources) :
    DataSource {

    override fun clear() {
        factory.cache.clear()
    }

    override fun saveAll(flags: List<FlaggingModel>) {
        factory.cache.saveAll(flags)
    }

    override fun save(flag: FlaggingModel) {
        factory.cache.save(flag)
    }

    override fun observeAll(): LiveData<List<FlaggingModel>> {
        return factory.cache.observeAll()
    }

    override fun findByKey(key: String): FlaggingModel? {
        return factory.cache.findByKey(key)
    }

    override suspend fun fetchAll(): List<FlaggingModel> {
        return factory.network.fetchAll()
    }

    override suspend fun fetchByKey(key: String): FlaggingModel {
        return factory.network.fetchByKey(key)
    }

    override suspend fun updateFlag(body: UpdateFlagRequest): FlaggingModel {
        return factory.network.updateFlag(body)
    }

}
