/*
 * Suspending delivery backend calls: item categories, delivery options for a request, inquiry and
 * confirmation of a delivery, lookup by order id, an invoice check and the delivery config.
 * Inquiry, confirmation and order lookup all return KeyValueData, so callers read their results as
 * key-value pairs.
 */
package location

import delivery.model.DeliveryConfig
import delivery.model.DeliveryItemCategory
import delivery.model.OptionsModel
import module.libraries.common.model.KeyValueData
import module.mila.domain.delivery.data.request.ConfirmDeliveryRequest
import module.mila.domain.delivery.data.request.DeliveryOptionsRequest
import module.mila.domain.delivery.data.request.InquiryDeliveryRequest

interface DeliveryApi {

    suspend fun getDataItemCategory(): List<DeliveryItemCategory>

    suspend fun requestDeliveryOptions(data: DeliveryOptionsRequest): OptionsModel

    suspend fun inquiryDelivery(data: InquiryDeliveryRequest): KeyValueData

    suspend fun confirmDelivery(data: ConfirmDeliveryRequest): KeyValueData

    suspend fun getDeliveryInformation(orderId: String): KeyValueData

    suspend fun checkInvoice(invoiceId: String): Boolean

    suspend fun getDataConfig(): DeliveryConfig
}
