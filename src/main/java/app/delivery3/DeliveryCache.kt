/*
 * Serves location data from the local delivery database: the delivery DAO handles reads, inserts
 * and deletes, and a separate write DAO bulk-stores item categories.
 */
package app.delivery3

import data.entity.ItemCategoryEntity
import delivery.db.DeliveryDao
import delivery.db.DeliveryWriteDao
import delivery.model.LocationModel
import location.LocationDataSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeliveryCache : LocationDataSource, KoinComponent {

    /**
     * Both DAOs come from Koin lazily on first use, so Koin must already be started with these
     * bindings.
     */
    private val cache: DeliveryDao by inject()

    private val store: DeliveryWriteDao by inject()

    override fun getLocations(): List<LocationModel> = cache.getDeliveries().map { it.toPlace() }

    override fun selectLocation(placeId: String) = cache.deleteDelivery(placeId)

    override fun addLocation(location: LocationModel) = cache.insertDelivery(location.toPlace())

    override fun updateLocations(items: List<ItemCategoryEntity>) = store.insertAll(items)
}
