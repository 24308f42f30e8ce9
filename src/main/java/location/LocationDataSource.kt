/*
 * A blocking store of saved locations: read, select by place id, add, and refresh from item
 * categories.
 */
package location

import data.entity.ItemCategoryEntity
import delivery.model.LocationModel

interface LocationDataSource {
    fun getLocations(): List<LocationModel>
    fun selectLocation(placeId: String)
    fun addLocation(location: LocationModel)
    fun updateLocations(categories: List<ItemCategoryEntity>)
}
