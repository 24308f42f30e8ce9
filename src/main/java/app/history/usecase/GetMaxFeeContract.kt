/*
 * Types the maximum-fee lookup as a UseCase taking Void, so no input.
 */
package app.history.usecase

import app.history4.HistoryFeeModel
import app.resources3.UseCase

interface GetMaxFeeContract : UseCase<HistoryFeeModel, Void>{
}
