/*
 * Contract for fetching one DataProduct from a query, page size and page number.
 */
package app.pos.usecase

import app.resources3.UseCase
import shop.data.DataProduct

interface GetProducts : UseCase<DataProduct, GetProductsUseCase.Params>
