/*
 * Types the receipt-number transaction detail lookup as a UseCase returning KeyValueData.
 */
package app.history.usecase

import app.resources3.UseCase
import module.libraries.common.model.KeyValueData

interface GetDetailHistoryTrxContract : UseCase<KeyValueData, GetDetailHistoryTrxUseCase.Params>{
}
