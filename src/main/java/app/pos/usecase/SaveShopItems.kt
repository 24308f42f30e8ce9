/*
 * Contract for saving shop items, with success reported as a Boolean.
 */
package app.pos.usecase

import app.resources3.UseCase

interface SaveShopItems : UseCase<Boolean, SaveShopItemsUseCase.Params>
