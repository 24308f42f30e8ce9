/*
 * Builds an InquiryDeliveryRequest from a delivery type, invoice id and partner code, then returns
 * the gateway's KeyValueData answer.
 */
package app.delivery.usecase

import app.resources3.UseCase
import location.DeliveryGateway
import module.libraries.common.model.KeyValueData
import module.mila.domain.delivery.data.request.InquiryDeliveryRequest

class InquiryDeliveryUseCase(
    private val repository: DeliveryGateway
)
    : UseCase<KeyValueData, InquiryDeliveryUseCase.InquiryDeliveryParams> {
    /**
     * The three strings are passed through unchecked, so empty values reach the request as they
     * are.
     */
    class InquiryDeliveryParams(val deliveryType: String,
                                val invoiceId: String,
                                val partnerCode: String)

    @Throws(RuntimeException::class)
    override suspend fun execute(param: InquiryDeliveryParams?): KeyValueData {
        param?.let {
            // A null param and a null gateway result both throw the same RuntimeException message.
            return repository.inquiryDelivery(
                InquiryDeliveryRequest(it.deliveryType, it.invoiceId, it.partnerCode)
            ) ?: throw RuntimeException("param InquiryDeliveryUseCase not available")
        }
        throw RuntimeException("param InquiryDeliveryUseCase not available")
    }
}
