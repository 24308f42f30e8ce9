/*
 * Builds a delivery options request from optional item, sender and receiver details and returns
 * the OptionsModel the gateway gives back. The params object is required, but each of its three
 * parts may be null. Any missing part is passed on as null fields rather than rejected.
 */
package app.delivery.usecase

import app.resources3.UseCase
import delivery.model.AddressDelivery
import delivery.model.ItemDelivery
import delivery.model.OptionsModel
import location.DeliveryGateway
import module.mila.domain.delivery.data.request.DeliveryOptionsRequest

class RequestDeliveryOptionsUseCase(private val repository: DeliveryGateway) :
    UseCase<OptionsModel, RequestDeliveryOptionsUseCase.DeliveryOptionsParams?> {

    override suspend fun execute(params: DeliveryOptionsParams?): OptionsModel {
        // Only a null params object throws; params whose three parts are all null still reach the
        // gateway. The Item, Recipient and Sender objects, including both Coordinates objects, are
        // then still built, but every field in them is null.
        return params?.let {
            // Receiver data fills Recipient and sender data fills Sender. Both are
            // AddressDelivery, so mixing up the two constructor arguments of DeliveryOptionsParams
            // would still compile.
            repository.requestDeliveryOptions(
                DeliveryOptionsRequest(
                    DeliveryOptionsRequest.Item(
                        categoryCode = params.itemDelivery?.categoryCode,
                        height = params.itemDelivery?.height,
                        length = params.itemDelivery?.length,
                        name = params.itemDelivery?.name,
                        weight = params.itemDelivery?.weight,
                        width = params.itemDelivery?.width,
                    ),
                    DeliveryOptionsRequest.Recipient(
                        address = params.addressDeliveryReceiver?.address,
                        addressDetail = params.addressDeliveryReceiver?.addressDetail,
                        coordinates = DeliveryOptionsRequest.Recipient.Coordinates(
                            latitude = params.addressDeliveryReceiver?.latitude,
                            longitude = params.addressDeliveryReceiver?.longitude,
                        ),
                        name = params.addressDeliveryReceiver?.name,
                        phoneNumber = params.addressDeliveryReceiver?.phoneNumber
                    ),
                    DeliveryOptionsRequest.Sender(
                        address = params.addressDeliverySender?.address,
                        addressDetail = params.addressDeliverySender?.addressDetail,
                        coordinates = DeliveryOptionsRequest.Sender.Coordinates(
                            latitude = params.addressDeliverySender?.latitude,
                            longitude = params.addressDeliverySender?.longitude,
                        ),
                        name = params.addressDeliverySender?.name,
                        phoneNumber = params.addressDeliverySender?.phoneNumber
                    )
                )
            )
        } ?: throw RuntimeException("param RequestDeliveryOptionsUseCase not available")
    }

    /**
     * Argument order is item, sender, receiver, and any of them may be null.
     */
    class DeliveryOptionsParams(
        val itemDelivery: ItemDelivery?,
        val addressDeliverySender: AddressDelivery?,
        val addressDeliveryReceiver: AddressDelivery?
    )
}
