/*
 * Sends a DalriRexRequest body to the history repository and returns its String reply. It throws
 * RuntimeException when params or that reply is null.
 */
package app.history.usecase

import history.HistoryDataSource
import module.domain.history.data.request.DalriRexRequest

class DalriRexUseCase(private val repository: HistoryDataSource) : DalriRexContract{

    data class Params(val body: DalriRexRequest)

    override suspend fun execute(params: Params?): String {
        return params?.run {
            repository.dalriRex(body) ?: throw RuntimeException("param DalriRexUseCase not available")
        } ?: throw RuntimeException("param DalriRexUseCase not available")
    }

}
