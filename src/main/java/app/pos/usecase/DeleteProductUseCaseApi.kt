/*
 * Use-case contract that reports whether deleting a product by id succeeded.
 */
package app.pos.usecase

import app.resources3.UseCase

interface DeleteProductUseCaseApi : UseCase<Boolean, DeleteProductUseCase.Params>
