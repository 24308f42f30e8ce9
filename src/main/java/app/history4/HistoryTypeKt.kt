/*
 * Wraps a transaction in the HistoryType subtype chosen by its category, and each wrapper receives
 * the same transaction object.
 */
package app.history4

import module.domain.history.domain.model.HistoryGeneralType
import module.domain.history.domain.model.HistoryPaymentType
import module.domain.history.domain.model.HistoryPaymentWithRefundType
import module.domain.history.domain.model.HistoryRefundType
import module.domain.history.domain.model.HistoryTransaction
import module.domain.history.domain.model.HistoryType

fun HistoryTransaction.toHistoryType(): HistoryType = when (this.type) {
    HistoryCategory.PAYMENT -> HistoryPaymentType(this)
    HistoryCategory.PAYMENTEITHREFUND -> HistoryPaymentWithRefundType(this)
    HistoryCategory.REFUND -> HistoryRefundType(this)
    // ELECTRICITY, GENERAL and GAMES all yield HistoryGeneralType, so the wrapper type alone
    // cannot tell them apart.
    HistoryCategory.ELECTRICITY, HistoryCategory.GENERAL, HistoryCategory.GAMES -> HistoryGeneralType(this)
}
