/*
 * Room entity for a catalog row whose text and action columns may be null. toNonNullEntity turns
 * it into a null-free Catalog.
 */
package app.catalog

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.catalog2.Catalog

@Entity
data class CatalogEntity(
    @PrimaryKey val id: Int,
    val code: String?,
    val title: String?,
    val summary: String?,
    val terms: String?,
    val image: String?,
    val callToAction: String?,
    val actionId: Int?,
    val actionValue: String?
){
    /**
     * Null strings become empty strings and a null actionId becomes 0. Callers of the result
     * therefore cannot tell a stored empty or zero value from a missing one.
     */
    fun toNonNullEntity() : Catalog {
        return Catalog(
            id = id,
            code = code ?: "",
            title = title ?: "",
            summary = summary ?: "",
            terms = terms ?: "",
            image = image ?: "",
            callToAction = callToAction ?: "",
            actionId = actionId ?: 0,
            actionValue = actionValue ?: ""
        )
    }
}
