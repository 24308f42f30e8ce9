package app.shop.entity

data class ShopItemEntity(
  val id: Long = 0,
  val idProduct: Long,
  val name: String,
  val qty: Long
)
