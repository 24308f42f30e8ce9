/*
 * Types the invoice-ID customer lookup as a UseCase returning CustomerInfoModel.
 */
package app.history.usecase

import app.resources3.UseCase
import app.history4.CustomerInfoModel

interface GetCustomerInfoByInvoiceIdContract : UseCase<CustomerInfoModel, GetCustomerInfoByInvoiceIdUseCase.Params>{
}
