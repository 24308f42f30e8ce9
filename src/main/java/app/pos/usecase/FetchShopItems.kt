/*
 * Use case contract returning a list of shop items for FetchShopItemsUseCase.Params.
 */
package app.pos.usecase

import app.resources3.UseCase
import shop.data.ShopItem

interface FetchShopItems : UseCase<List<ShopItem>, FetchShopItemsUseCase.Params>
