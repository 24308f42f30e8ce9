/*
 * Use-case contract that produces a Product2 from AddProductUseCase.Params.
 */
package app.pos.usecase

import app.resources3.UseCase
import shop.data.Product2

interface AddProductUseCaseApi : UseCase<Product2, AddProductUseCase.Params>
