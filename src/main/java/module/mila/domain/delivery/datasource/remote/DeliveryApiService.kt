/*
 * Retrofit endpoint declarations for the delivery flow, each resolved against the client's base
 * URL. The GET calls fetch the delivery configuration, item categories and one order's detail. The
 * POST calls send a JSON request body for options, inquiry, cancel and confirm. Every call is a
 * suspend function, so it must run inside a coroutine. A non-success HTTP status or a body that
 * cannot be parsed is thrown to the caller as an exception.
 */
package module.mila.domain.delivery.datasource.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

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

interface DeliveryApiService {
    @GET("delivery/config")
    suspend fun getDataConfig(): DeliveryConfigResponse

    @GET("delivery/item/category")
    suspend fun getDataItemCategory(): DeliveryItemCategoryResponse

    @POST("delivery/options")
    suspend fun requestDeliveryOptions(
        @Body body: DeliveryOptionsRequest,
    ): RequestDeliveryOptionsResponse

    @POST("delivery/inquiry")
    suspend fun inquiryDelivery(
        @Body body: InquiryDeliveryRequest,
    ): InquiryDeliveryResponse

    /**
     * The orderId value is URL-encoded into the path, so a slash inside it cannot add an extra
     * path segment.
     */
    @GET("delivery/detail/{orderId}")
    suspend fun getDeliveryInformation(
        @Path("orderId") orderId: String,
    ): DeliveryInformationResponse

    @POST("delivery/cancel")
    suspend fun cancelDelivery(
        @Body cancelDeliveryRequest: CancelDeliveryRequest,
    ): CancelDeliveryResponse

    /**
     * Confirm reuses the inquiry response type, so its reply is parsed into the same fields as an
     * inquiry result.
     */
    @POST("delivery/confirm")
    suspend fun confirmDelivery(
        @Body body: ConfirmDeliveryRequest,
    ): InquiryDeliveryResponse
}
