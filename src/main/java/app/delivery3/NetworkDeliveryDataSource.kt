/*
 * Implements the delivery API on top of a remote service. Each suspend method forwards its request
 * and turns the response into a domain model. Key-value results go through the inquiry mapper or
 * the response's own conversion. There is no error handling here, so any exception from the
 * service reaches the caller unchanged.
 */
package app.delivery3

import delivery.inquiry.InquiryDeliveryMapper
import delivery.model.DeliveryConfig
import delivery.model.DeliveryItemCategory
import delivery.model.OptionsModel
import location.DeliveryApi
import module.libraries.common.model.KeyValueData
import module.mila.domain.delivery.data.request.CancelDeliveryRequest
import module.mila.domain.delivery.data.request.ConfirmDeliveryRequest
import module.mila.domain.delivery.data.request.DeliveryOptionsRequest
import module.mila.domain.delivery.data.request.InquiryDeliveryRequest
import module.mila.domain.delivery.datasource.remote.DeliveryApiService

class NetworkDeliveryDataSource(
    private val service: DeliveryApiService,
    private val keyValueMapper: InquiryDeliveryMapper
) : DeliveryApi {
    override suspend fun getDataConfig(): DeliveryConfig {
        return service.getDataConfig().data.toDeliveryLimit()
    }

    override suspend fun getDataItemCategory(): List<DeliveryItemCategory> {
        return service.getDataItemCategory().data.map {
            it.toItemCategory()
        }
    }

    override suspend fun inquiryDelivery(data: InquiryDeliveryRequest): KeyValueData {
        // The mapper gets the whole response, not just its data field, as it also does for
        // confirmation.
        return keyValueMapper.toKeyValueData(service.inquiryDelivery(data))
    }

    override suspend fun requestDeliveryOptions(data: DeliveryOptionsRequest): OptionsModel {
        return service.requestDeliveryOptions(data).data.toDomain()
    }

    override suspend fun confirmDelivery(data: ConfirmDeliveryRequest): KeyValueData {
        return keyValueMapper.toKeyValueData(service.confirmDelivery(data))
    }

    override suspend fun checkInvoice(invoiceId: String): Boolean {
        // Sends a cancel request for the invoice. The result is true only when the response status
        // is exactly "00"; any other status gives false.
        return service.cancelDelivery(CancelDeliveryRequest(invoiceId)).status == "00"
    }

    override suspend fun getDeliveryInformation(orderId: String): KeyValueData {
        return service.getDeliveryInformation(orderId).toKeyValueData()
    }
}
