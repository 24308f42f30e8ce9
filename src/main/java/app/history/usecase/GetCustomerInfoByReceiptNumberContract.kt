/*
 * Types the receipt-number customer lookup as a UseCase returning CustomerInfoModel.
 */
package app.history.usecase

import app.history4.CustomerInfoModel
import app.resources3.UseCase

interface GetCustomerInfoByReceiptNumberContract : UseCase<CustomerInfoModel, GetCustomerInfoByReceiptNumberUseCase.Params>{
}
