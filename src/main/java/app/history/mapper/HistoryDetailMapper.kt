/*
 * Converts a nullable history detail response into a HistoryDetail, replacing each missing string
 * with an empty string, a missing timestamp with 0, a missing transaction type with -1 and a
 * missing refund flag with false. The transaction type is read three times: it is stored as is, it
 * is passed to StatusMapper for a category, and mapDetails uses it to choose how each key-value
 * row becomes a DetailType. The status description also goes to StatusMapper to derive the
 * transaction status.
 */
package app.history.mapper

import app.history4.DetailBodyType
import app.history4.DetailDivType
import app.history4.DetailHeaderType
import app.history4.DetailTokenType
import app.history4.DetailTotalType
import app.history4.DetailType
import app.history4.HistoryDetail
import module.domain.history.data.response.HistoryDetailDataResponse
import module.domain.history.data.response.HistoryDetailKeyValueResponse

class HistoryDetailMapper {

    fun mapDetail(response: HistoryDetailDataResponse?): HistoryDetail {
        // with(response) makes this nullable, so every field is read through this?. and a null
        // response still yields a HistoryDetail filled with defaults instead of throwing.
        return with(response) {
            HistoryDetail(
                transactionDate = this?.transactionDate.orEmpty(),
                receiptNumber = this?.receiptNumber.orEmpty(),
                sign = this?.sign.orEmpty(),
                status = this?.status.orEmpty(),
                statusDescription = this?.statusDescription.orEmpty(),
                retrievalReferenceNumber = this?.retrievalReferenceNumber.orEmpty(),
                timestamp = this?.timestamp?: 0,
                customerNumber = this?.customerNumber.orEmpty(),
                amount = this?.amount.orEmpty(),
                fee = this?.fee.orEmpty(),
                total = this?.total.orEmpty(),
                title = this?.title.orEmpty(),
                shortCode = this?.shortCode.orEmpty(),
                reasonType = this?.reasonType.orEmpty(),
                customerPan = this?.customerPan.orEmpty(),
                merchantPan = this?.merchantPan.orEmpty(),
                merchantCustomerName = this?.merchantCustomerName.orEmpty(),
                payMethod = this?.payMethod.orEmpty(),
                transactionType = this?.transactionType ?: -1,
                type = StatusMapper.toHistoryCategory(this?.transactionType),
                showingRefundButton = this?.refundButton ?: false,
                transactionStatus = StatusMapper.toTransactionStatus(this?.statusDescription),
                details = mapDetails(this?.transactionType, this?.details)
            )
        }
    }

    // Transaction types below 4 are mapped by key, all others by type
    private fun mapDetails(code: Int?, rowData: List<HistoryDetailKeyValueResponse>?): List<DetailType> {
        // A null code gives an empty list even when rows are present, and null rows in either
        // branch also end as an empty list through orEmpty; for example code 3 picks matching by
        // key and code 4 matching by type.
        return when {
            code == null -> emptyList()
            code < 4 -> mapKeyValuesByKey(rowData).orEmpty()
            else -> mapKeyValuesByType(rowData).orEmpty()
        }
    }

    private fun mapKeyValuesByKey(data: List<HistoryDetailKeyValueResponse>?): List<DetailType>? {
        return data?.map {
            // Rows are sorted by the key text itself. The two total labels become totals. A key of
            // relatedTitle becomes a header whose title is that literal key. relatedDiv becomes a
            // divider that drops both key and value. Any other key, null included, becomes a body
            // row coloured from its value. This path has no token case.
            when (it.key) {
                "Total Pembayaran", "Total Pengembalian" -> DetailTotalType(
                    title = it.key.orEmpty(),
                    value = it.value.orEmpty()
                )
                "relatedTitle" -> DetailHeaderType(
                    title = it.key.orEmpty(),
                    value = it.value.orEmpty())
                "relatedDiv" -> DetailDivType()
                else -> DetailBodyType(
                    title = it.key.orEmpty(),
                    value = it.value.orEmpty(),
                    colorStatus = StatusMapper.toTransactionStatus(it.value)
                )
            }
        }
    }

    private fun mapKeyValuesByType(data: List<HistoryDetailKeyValueResponse>?): List<DetailType>? {
        return data?.map {
            // Here the separate type field decides, so the key can be any label; a null or unknown
            // type falls through to a body row, and tokenType is the only kind this path adds over
            // the key-based one.
            when (it.type) {
                "totalType" -> DetailTotalType(
                    title = it.key.orEmpty(),
                    value = it.value.orEmpty()
                )
                "relatedTitle" -> DetailHeaderType(
                    title = it.key.orEmpty(),
                    value = it.value.orEmpty())
                "divType" -> DetailDivType()
                "tokenType" -> DetailTokenType(
                    title = it.key.orEmpty(),
                    value = it.value.orEmpty())
                else -> DetailBodyType(
                    title = it.key.orEmpty(),
                    value = it.value.orEmpty(),
                    colorStatus = StatusMapper.toTransactionStatus(it.value)
                )
            }
        }
    }
}
