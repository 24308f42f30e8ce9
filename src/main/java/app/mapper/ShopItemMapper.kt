/*
 * Converts shop items between the stored ShopItemEntity, the ShopItem model and the remote
 * GetShopItemResponse item. The map override serves the ResponseMapper network path.
 */
package app.mapper

import app.resources3.ResponseMapper
import app.shop.entity.ShopItemEntity
import ui.extensions.orZero
import module.domain.pos.data.response.GetShopItemResponse
import shop.data.ShopItem

class ShopItemMapper constructor() : ResponseMapper<ShopItem, ShopItemEntity, GetShopItemResponse.ShopItem> {

    fun toModel(entity: ShopItemEntity): ShopItem {
        return ShopItem(
            id = entity.id,
            idProduct = entity.idProduct,
            name = entity.name,
            qty = entity.qty
        )
    }

    /**
     * The model's id is not passed, so the entity takes whatever default ShopItemEntity declares
     * for id.
     */
    fun toEntity(model: ShopItem): ShopItemEntity {
        return ShopItemEntity(
            idProduct = model.idProduct,
            name = model.name,
            qty = model.qty
        )
    }

    /**
     * The response id fills idProduct, not id. A missing id or qty uses orZero, and a missing name
     * becomes empty.
     */
    override fun map(response: GetShopItemResponse.ShopItem): ShopItem {
        return ShopItem(
            idProduct = response.id.orZero(),
            name = response.name.orEmpty(),
            qty = response.qty.orZero()
        )
    }

}
