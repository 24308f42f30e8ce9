/*
 * Routes every DeliveryGateway call to one of the two sources in DeliverySources, with no logic of
 * its own. Location lookups and changes run synchronously against factory.cache. Invoice,
 * configuration, category, inquiry, options and confirmation calls suspend and go to
 * factory.network. Results and exceptions pass through unchanged.
 */
package app.delivery.remote

import app.delivery3.DeliverySources
import data.entity.ItemCategoryEntity
import delivery.model.DeliveryConfig
import delivery.model.DeliveryItemCategory
import delivery.model.LocationModel
import delivery.model.OptionsModel
import location.DeliveryGateway
import module.libraries.common.model.KeyValueData
import module.mila.domain.delivery.data.request.ConfirmDeliveryRequest
import module.mila.domain.delivery.data.request.DeliveryOptionsRequest
import module.mila.domain.delivery.data.request.InquiryDeliveryRequest

class DeliveryRepositoryImpl(private val factory: DeliverySources) : DeliveryGateway {
    override fun getLocations(): List<LocationModel> {
        return factory.cache.getLocations()
    }

    override fun selectLocation(placeId: String) {
        return factory.cache.selectLocation(placeId)
    }

    /**
     * The result comes straight from the network source, and nothing is cached here. Repeated
     * calls each hit the network.
     */
    override suspend fun checkInvoice(invoiceId: String): Boolean {
        return factory.network.checkInvoice(invoiceId)
    }

    override suspend fun confirmDelivery(data: ConfirmDeliveryRequest): KeyValueData {
        return factory.network.confirmDelivery(data)
    }

    override fun addLocation(location: LocationModel) {
        return factory.cache.addLocation(location)
    }

    /**
     * The cache is updated directly; nothing is sent to the network.
     */
    override fun updateLocations(items: List<ItemCategoryEntity>) {
        factory.cache.updateLocations(items)
    }

    override suspend fun getDataConfig(): DeliveryConfig {
        return factory.network.getDataConfig()
    }

    override suspend fun getDataItemCategory(): List<DeliveryItemCategory> {
        return factory.network.getDataItemCategory()
    }

    override suspend fun getDeliveryInformation(orderId: String): KeyValueData {
        return factory.network.getDeliveryInformation(orderId)
    }

    override suspend fun inquiryDelivery(data: InquiryDeliveryRequest): KeyValueData {
        return factory.network.inquiryDelivery(data)
    }

    override suspend fun requestDeliveryOptions(data: DeliveryOptionsRequest): OptionsModel {
        return factory.network.requestDeliveryOptions(data)
    }

}
