/*
 * Declares a use case that takes CreateInquiryUseCase's params and returns KeyValueData.
 */
package app.transaction.usecase

import app.resources3.UseCase
import module.libraries.common.model.KeyValueData

interface PurchaseUseCase :
    UseCase<KeyValueData, CreateInquiryUseCase.CreateInquiryParams>
