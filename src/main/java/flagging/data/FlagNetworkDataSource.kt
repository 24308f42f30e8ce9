/*
 * Fetches and updates flags through FlaggingApiService, unwrapping each response's data field and
 * converting it with toFlaggingItem. A missing data field never reaches callers as null:
 * single-flag calls return a default model, and fetchAll returns an empty list.
 */
package flagging.data

import app.data.store.RemoteApi
import app.flagging.FlaggingModel
import flagging2.FlaggingData
import flagging2.toFlaggingItem
import module.domain.flag.UpdateFlagRequest
import module.domain.flagging.datasource.remote.FlaggingApiService

class FlagNetworkDataSource(
    private val service: FlaggingApiService,
) : RemoteApi {

    // Missing response data falls back to an enabled flag with an empty key.
    override suspend fun updateFlag(body: UpdateFlagRequest): FlaggingModel =
        service.updateFlag(body).data?.toFlaggingItem() ?: FlaggingModel(key = "", value = true)

    override suspend fun fetchByKey(key: String): FlaggingModel =
        service.getFlagByKey(key).data?.toFlaggingItem() ?: FlaggingModel(key = "", value = true)

    override suspend fun fetchAll(): List<FlaggingModel> {
        val flags = mutableListOf<FlaggingModel>()
        // A null data field leaves the list empty; exceptions thrown by the service call are not
        // caught here.
        service.getAllFlags().data?.let { flags.addAll(it.map(FlaggingData::toFlaggingItem)) }
        return flags
    }

}
