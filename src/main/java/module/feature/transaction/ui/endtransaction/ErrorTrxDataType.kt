/*
 * Gson TypeToken that keeps ErrorTrxData's type for parsing error payloads.
 */
package module.feature.transaction.ui.endtransaction

import com.google.gson.reflect.TypeToken
import module.domain.transactions.domain.model.errordata.ErrorTrxData

class ErrorTrxDataType : TypeToken<ErrorTrxData>()
