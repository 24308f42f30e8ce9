/*
 * Room entity for a saved location whose id defaults to 0, so Room generates it on insert; every
 * other column may be null. toPlace turns a row into a LocationModel, and equals, hashCode and
 * toString are value-based over all six columns.
 */
package data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import delivery.model.LocationModel
import extensions.nullSafe

@Entity
class LocationEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    val placeId: String?,

    val name: String?,

    val address: String?,

    val latitude: Double?,

    val longitude: Double?
) {

    /**
     * Null text columns become empty strings so the model gets non-null values, while null
     * coordinates go through nullSafe, which decides the fallback number.
     */
    fun toPlace() = LocationModel(
        placeId = placeId ?: "",
        name = name ?: "",
        address = address ?: "",
        latitude = latitude.nullSafe(),
        longitude = longitude.nullSafe()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationEntity) return false

        // The id takes part in equality, so an entity built with id 0 does not equal the same
        // location read back after Room assigned it an id.
        if (id != other.id) return false
        if (placeId != other.placeId) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (placeId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LocationEntity(id=$id, placeId=$placeId, name=$name, address=$address, latitude=$latitude, longitude=$longitude)"
}
