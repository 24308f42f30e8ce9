package module.mila.domain.delivery.datasource.remote

import a10.a_2
import a10.f_2
import a10.o_2
import a10.s_2

import module.mila.domain.delivery.data.request.CancelDeliveryRequest
import module.mila.domain.delivery.data.request.ConfirmDeliveryRequest
import module.mila.domain.delivery.data.request.DeliveryOptionsRequest
import module.mila.domain.delivery.data.request.InquiryDeliveryRequest
import module.mila.domain.delivery.data.response.CancelDeliveryResponse
import module.mila.domain.delivery.data.response.DeliveryConfigResponse
import module.mila.domain.delivery.data.response.DeliveryInformationResponse
import module.mila.domain.delivery.data.response.DeliveryItemCategoryResponse
import module.mila.domain.delivery.data.response.InquiryDeliveryResponse
import module.mila.domain.delivery.data.response.RequestDeliveryOptionsResponse

/**
 * Paths are relative to the service's base URL; every call is a suspend function.
 */
interface DeliveryApiService {
    @f_2("delivery/config")
    suspend fun getDataConfig(): DeliveryConfigResponse

    @f_2("delivery/item/category")
    suspend fun getDataItemCategory(): DeliveryItemCategoryResponse

    @o_2("delivery/options")
    suspend fun requestDeliveryOptions(
        @a_2 body: DeliveryOptionsRequest,
    ): RequestDeliveryOptionsResponse

    @o_2("delivery/inquiry")
    suspend fun inquiryDelivery(
        @a_2 body: InquiryDeliveryRequest,
    ): InquiryDeliveryResponse

    /**
     * orderId is put into the {orderId} path segment, so each order gets its own detail URL.
     */
    @f_2("delivery/detail/{orderId}")
    suspend fun getDeliveryInformation(
        @s_2("orderId") orderId: String,
    ): DeliveryInformationResponse

    /**
     * Cancel sends its request as the body rather than as a path value.
     */
    @o_2("delivery/cancel")
    suspend fun cancelDelivery(
        @a_2 cancelDeliveryRequest: CancelDeliveryRequest,
    ): CancelDeliveryResponse

    /**
     * Confirmation returns the same response type as inquiryDelivery, so both share one model.
     */
    @o_2("delivery/confirm")
    suspend fun confirmDelivery(
        @a_2 body: ConfirmDeliveryRequest,
    ): InquiryDeliveryResponse
}
