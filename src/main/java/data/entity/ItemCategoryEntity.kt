/*
 * Room entity for an item category row whose primary key is supplied by the caller rather than
 * generated. Equals, hashCode and toString work over id, name and code, so rows with the same
 * three values are interchangeable in sets and maps.
 */
package data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ItemCategoryEntity(

    @PrimaryKey
    val id: Int,

    val name: String?,

    val code: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemCategoryEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ItemCategoryEntity(id=$id, name=$name, code=$code)"
}
