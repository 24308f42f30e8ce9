/*
 * Declares suspending remote calls that fetch all flags, fetch one by key, or update one.
 */
package app.data.store

import app.flagging.FlaggingModel
import module.domain.flag.UpdateFlagRequest

interface RemoteApi {

    suspend fun fetchAll(): List<FlaggingModel>
    suspend fun updateFlag(body: UpdateFlagRequest): FlaggingModel
    suspend fun fetchByKey(key: String): FlaggingModel
}
