/*
 * Stores and reads flag models through an injected DAO, converting models to entities on every
 * write and entities back to models on every read. observeAll keeps that conversion live by
 * mapping the DAO's LiveData instead of returning a snapshot.
 */
package flagging.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.store.LocalCache
import app.flagging.FlaggingModel
import app.flagging.db.FlaggingDao
import app.flagging.toFlagging
import flagging.FlaggingEntity
import flagging.toFlaggingModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FlagLocalDataSource : LocalCache, KoinComponent {
    /**
     * Resolved from Koin on first use, so a FlaggingDao binding must exist before any method here
     * runs.
     */
    private val database: FlaggingDao by inject()

    private fun entitiesToFlags(list: List<FlaggingEntity>): List<FlaggingModel> =
        list.map(FlaggingEntity::toFlaggingModel)

    override fun saveAll(flags: List<FlaggingModel>) =
        database.insertAll(flags.map(FlaggingModel::toFlagging))

    override fun observeAll(): LiveData<List<FlaggingModel>> {
        // The mapping reruns on every emission of the DAO's LiveData, on the main thread.
        return database.getAll().map { entitiesToFlags(it) }
    }

    // Unknown keys fall back to an enabled flag.
    override fun findByKey(key: String): FlaggingModel {
        return database.findByKey(key)?.toFlaggingModel() ?: FlaggingModel(key = key, value = true)
    }

    override fun clear() =
        database.clear()

    override fun save(flag: FlaggingModel) =
        database.insert(flag.toFlagging())
}
