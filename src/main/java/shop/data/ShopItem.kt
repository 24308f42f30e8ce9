/*
 * Room table row for a product and its quantity; an id of 0 lets Room assign the key.
 */
package shop.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ShopItem(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        val idProduct: Long = 0,
        val name: String,
        val qty: Long,
)
