/*
 * Use case contract from inquiry purchase params to key-value data.
 */
package app.transaction.usecase

import app.resources3.UseCase
import module.libraries.common.model.KeyValueData

interface InquiryPurchaseUseCase : UseCase<KeyValueData, CreateInquiryPurchaseUseCase.CreateInquiryPurchaseParams> {
}
