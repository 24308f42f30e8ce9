/*
 * Room row for a shop item; the primary key defaults to idProduct, and status defaults to pending.
 */
package app.shop.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "local_shop_items_table")
data class ShopItemEntity(
  val idProduct: Long,
  val name: String,
  val qty: Long,
  val status: String = "pending",
  val invoiceNumber: Long = 0,
  @PrimaryKey val id: Long = idProduct
)
