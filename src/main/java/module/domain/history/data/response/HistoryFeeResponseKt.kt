/*
 * Builds HistoryFeeModel positionally from maxFee and maxAmount, each passed through nonNull.
 */
package module.domain.history.data.response

import app.history4.HistoryFeeModel
import util.nonNull

fun FeeData.toFeeSummary() = HistoryFeeModel(
    maxFee.nonNull(),
    maxAmount.nonNull()
)
