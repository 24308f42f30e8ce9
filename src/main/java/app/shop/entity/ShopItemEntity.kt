package app.shop.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "local_shop_items_table")
data class ShopItemEntity(
  @PrimaryKey(autoGenerate = true) val id: Long = 0,
  val idProduct: Long,
  val name: String,
  val qty: Long,
  val status: String = "pending",
  val invoiceNumber: Long = 0
)
