/*
 * Converts a history detail into the domain HistoryTransaction by passing its fields positionally
 * to that constructor.
 */
package app.history4

import app.history.mapper.StatusMapper
import module.domain.history.domain.model.HistoryTransaction

/**
 * Arguments are positional, so their order must match the HistoryTransaction constructor:
 * transactionDate follows retrievalReferenceNumber, reasonType and details are not passed, the
 * category comes from StatusMapper, and a fixed string literal precedes transactionStatus.
 */
internal fun HistoryDetail.toHistoryTransaction(): HistoryTransaction = HistoryTransaction(
    this.receiptNumber,
    this.sign,
    this.status,
    this.statusDescription,
    this.retrievalReferenceNumber,
    this.transactionDate,
    this.timestamp,
    this.customerNumber,
    this.amount,
    this.fee,
    this.total,
    this.title,
    this.shortCode,
    this.customerPan,
    this.merchantPan,
    this.merchantCustomerName,
    this.payMethod,
    this.transactionType,
    StatusMapper.toHistoryCategory(this.transactionType),
    this.showingRefundButton,
    "",
    this.transactionStatus
)
