/*
 * Carries summary entries plus metadata and turns them into a HistorySummary with no nullable
 * parts. Missing strings become empty strings, and a missing list or details list becomes an empty
 * list.
 */
package module.domain.history.data.response

import app.history4.HistorySummary
import app.history4.SummaryData
import app.history4.SummaryDetail
import util.toIntOrZero

data class BodyTransactionSummaryResponse(
    val list: List<SummaryResponse>?,
    val meta: MetaHistoryResponse?,
){

    fun toTransactionSummary() = HistorySummary(
        meta?.filter ?: "",
        summaryData = list?.map {
            SummaryData(
                it.totalAmount ?: "",
                it.title ?: "",
                it.count ?: "",
                it.id.toIntOrZero(),
                it.details?.map {
                    SummaryDetail(
                        it.totalAmount ?: "",
                        it.title ?: "",
                        it.count ?: "",
                        it.iconURL ?: ""
                    )
                } ?: emptyList<SummaryDetail>()
            )
        } ?: emptyList<SummaryData>()
    )

}
